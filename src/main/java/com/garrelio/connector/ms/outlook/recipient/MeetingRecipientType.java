/*
 * Holds the four meeting recipient roles as singleton constants with codes 0 to 3, maps a raw code
 * back to its constant and tests an instance against each; OutlookMeetingRecipient reads and
 * writes its Type property through it.
 */
package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.util.AbstractType;

public class MeetingRecipientType extends AbstractType {

    public static final MeetingRecipientType ORGANIZER = new MeetingRecipientType( 0 );

    public static final MeetingRecipientType REQUIRED = new MeetingRecipientType( 1 );

    public static final MeetingRecipientType OPTIONAL = new MeetingRecipientType( 2 );

    public static final MeetingRecipientType RESOURCE = new MeetingRecipientType( 3 );

    private MeetingRecipientType( int typeValue ) {
        super( typeValue );
    }

    /**
     * Linear match against each constant; an unknown code such as 7 returns null rather than
     * throwing.
     */
    public static MeetingRecipientType getById( int typeValue ) {
        if ( ORGANIZER.mTypeValue == typeValue ) {
            return ORGANIZER;
        }

        if ( REQUIRED.mTypeValue == typeValue ) {
            return REQUIRED;
        }

        if ( OPTIONAL.mTypeValue == typeValue ) {
            return OPTIONAL;
        }

        if ( RESOURCE.mTypeValue == typeValue ) {
            return RESOURCE;
        }

        return null;
    }

    /**
     * Compares this instance with the constant through the static two-argument equals of
     * AbstractType.
     */
    public boolean isOrganizer() {
        return AbstractType.equals( this, ORGANIZER );
    }

    public boolean isRequired() {
        return AbstractType.equals( this, REQUIRED );
    }

    public boolean isOptional() {
        return AbstractType.equals( this, OPTIONAL );
    }

    public boolean isResource() {
        return AbstractType.equals( this, RESOURCE );
    }

}
