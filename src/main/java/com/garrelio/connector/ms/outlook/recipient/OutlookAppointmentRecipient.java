/*
 * Recipient of an appointment item that adds only a typed read of the meeting response status,
 * reusing the protected getter of OutlookRecipient, and has no Type accessors.
 */
package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.appointment.ResponseStatus;

public class OutlookAppointmentRecipient extends OutlookRecipient {

    public OutlookAppointmentRecipient( Dispatch dispatch ) {
        super( dispatch );
    }

    public ResponseStatus getResponseStatus() throws ComponentObjectModelException {
        return getMeetingResponseStatus();
    }

}
