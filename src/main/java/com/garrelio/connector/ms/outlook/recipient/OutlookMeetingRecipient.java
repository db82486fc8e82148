/*
 * Recipient of a meeting item, with Type read and written as MeetingRecipientType and the meeting
 * response status read through the protected base getter.
 */
package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.appointment.ResponseStatus;

public class OutlookMeetingRecipient extends OutlookRecipient {

    public OutlookMeetingRecipient( Dispatch dispatch ) {
        super( dispatch );
    }

    /**
     * Returns null when the stored code is outside 0 to 3.
     */
    public MeetingRecipientType getType() throws ComponentObjectModelException {
        return MeetingRecipientType.getById( getTypeValue() );
    }

    public void setType( MeetingRecipientType type ) throws ComponentObjectModelException {
        setTypeValue( type.getTypeValue() );
    }

    public ResponseStatus getResponseStatus() throws ComponentObjectModelException {
        return getMeetingResponseStatus();
    }

}
