/*
 * Provides the two task recipient type constants, codes 2 and 3, a lookup from raw code to
 * constant and a test for each.
 */
package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.util.AbstractType;

public class TaskRecipientType extends AbstractType {

    public static final TaskRecipientType UPDATE = new TaskRecipientType( 2 );

    public static final TaskRecipientType FINAL_STATUS = new TaskRecipientType( 3 );

    private TaskRecipientType( int typeValue ) {
        super( typeValue );
    }

    /**
     * Codes 2 and 3 match; anything else, including 0 and 1, returns null.
     */
    public static TaskRecipientType getById( int typeValue ) {
        if ( UPDATE.mTypeValue == typeValue ) {
            return UPDATE;
        }

        if ( FINAL_STATUS.mTypeValue == typeValue ) {
            return FINAL_STATUS;
        }

        return null;
    }

    public boolean isUpdate() {
        return AbstractType.equals( this, UPDATE );
    }

    public boolean isFinalStatus() {
        return AbstractType.equals( this, FINAL_STATUS );
    }

}
