/*
 * Maps the integer recipient type of a journal item to a typed constant; only one constant, code
 * 1, exists, so every other code maps to null.
 */
package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.util.AbstractType;

public class JournalRecipientType extends AbstractType {

    public static final JournalRecipientType ASSOCIATED_CONTACT = new JournalRecipientType( 1 );

    private JournalRecipientType( int typeValue ) {
        super( typeValue );
    }

    public static JournalRecipientType getById( int typeValue ) {
        if ( ASSOCIATED_CONTACT.mTypeValue == typeValue ) {
            return ASSOCIATED_CONTACT;
        }

        return null;
    }

    /**
     * Compares through the two-argument equals from AbstractType, which the other type classes
     * call by its class name.
     */
    public boolean isAssociatedContact() {
        return equals( this, ASSOCIATED_CONTACT );
    }

}
