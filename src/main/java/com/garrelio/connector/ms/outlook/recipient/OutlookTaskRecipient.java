/*
 * Recipient of a task item with its Type property read and written as TaskRecipientType.
 */
package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;

public class OutlookTaskRecipient extends OutlookRecipient {

    public OutlookTaskRecipient( Dispatch dispatch ) {
        super( dispatch );
    }

    /**
     * Only codes 2 and 3 have constants; a stored 0 or 1 comes back as null.
     */
    public TaskRecipientType getType() throws ComponentObjectModelException {
        return TaskRecipientType.getById( getTypeValue() );
    }

    public void setType( TaskRecipientType type ) throws ComponentObjectModelException {
        setTypeValue( type.getTypeValue() );
    }

}
