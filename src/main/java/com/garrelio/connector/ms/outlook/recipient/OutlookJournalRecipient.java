/*
 * Recipient of a journal item whose Type property is read and written as JournalRecipientType
 * rather than a raw int.
 */
package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;

public class OutlookJournalRecipient extends OutlookRecipient {

    public OutlookJournalRecipient( Dispatch dispatch ) {
        super( dispatch );
    }

    /**
     * Any stored code other than 1 comes back as null.
     */
    public JournalRecipientType getType() throws ComponentObjectModelException {
        return JournalRecipientType.getById( getTypeValue() );
    }

    public void setType( JournalRecipientType type ) throws ComponentObjectModelException {
        setTypeValue( type.getTypeValue() );
    }

}
