/*
 * Recipient of a mail item that exposes the raw Type property as MailRecipientType.
 */
package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;

public class OutlookMailRecipient extends OutlookRecipient {

    public OutlookMailRecipient( Dispatch dispatch ) {
        super( dispatch );
    }

    public MailRecipientType getType() throws ComponentObjectModelException {
        return MailRecipientType.getById( getTypeValue() );
    }

    /**
     * The type must be non-null, since its value is read before the COM setter runs.
     */
    public void setType( MailRecipientType type ) throws ComponentObjectModelException {
        setTypeValue( type.getTypeValue() );
    }

}
