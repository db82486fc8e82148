/*
 * Wraps the four mail recipient type codes 0 to 3 as singleton constants, turns a raw code back
 * into its constant and offers one test per constant; OutlookMailRecipient uses it to give its
 * Type property a typed form.
 */
package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.util.AbstractType;

public class MailRecipientType extends AbstractType {

    public static final MailRecipientType ORIGINATOR = new MailRecipientType( 0 );

    public static final MailRecipientType TO = new MailRecipientType( 1 );

    public static final MailRecipientType CC = new MailRecipientType( 2 );

    public static final MailRecipientType BCC = new MailRecipientType( 3 );

    private MailRecipientType( int typeValue ) {
        super( typeValue );
    }

    /**
     * Checks each constant's value in turn; a code outside 0 to 3, such as 4, matches none and
     * yields null, so callers must expect null.
     */
    public static MailRecipientType getById( int typeValue ) {
        if ( ORIGINATOR.mTypeValue == typeValue ) {
            return ORIGINATOR;
        }

        if ( TO.mTypeValue == typeValue ) {
            return TO;
        }

        if ( CC.mTypeValue == typeValue ) {
            return CC;
        }

        if ( BCC.mTypeValue == typeValue ) {
            return BCC;
        }

        return null;
    }

    public boolean isOriginator() {
        return AbstractType.equals( this, ORIGINATOR );
    }

    public boolean isTo() {
        return AbstractType.equals( this, TO );
    }

    public boolean isCC() {
        return AbstractType.equals( this, CC );
    }

    public boolean isBCC() {
        return AbstractType.equals( this, BCC );
    }

}
