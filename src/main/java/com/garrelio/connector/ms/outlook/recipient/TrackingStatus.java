/*
 * Enumerates eight tracking states of a recipient as singleton constants with consecutive codes 0
 * to 7, converts a raw code back to its constant and tests an instance against each;
 * OutlookRecipient reads and writes its TrackingStatus property through this class.
 */
package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.util.AbstractType;

public class TrackingStatus extends AbstractType {

    public static final TrackingStatus NONE = new TrackingStatus( 0 );

    public static final TrackingStatus DELIVERED = new TrackingStatus( 1 );

    public static final TrackingStatus NOT_DELIVERED = new TrackingStatus( 2 );

    public static final TrackingStatus NOT_READ = new TrackingStatus( 3 );

    public static final TrackingStatus RECALL_FAILURE = new TrackingStatus( 4 );

    public static final TrackingStatus RECALL_SUCCESS = new TrackingStatus( 5 );

    public static final TrackingStatus READ = new TrackingStatus( 6 );

    public static final TrackingStatus REPLIED = new TrackingStatus( 7 );

    /**
     * Private, so no instances exist besides the eight constants above.
     */
    private TrackingStatus( int typeValue ) {
        super( typeValue );
    }

    /**
     * Tests the constants in code order; for example 6 fails the first six checks and returns
     * READ, while 8 or -1 fall through to null, which getTrackingStatus in OutlookRecipient passes
     * on unchanged.
     */
    public static TrackingStatus getById( int typeValue ) {
        if ( NONE.mTypeValue == typeValue ) {
            return NONE;
        }

        if ( DELIVERED.mTypeValue == typeValue ) {
            return DELIVERED;
        }

        if ( NOT_DELIVERED.mTypeValue == typeValue ) {
            return NOT_DELIVERED;
        }

        if ( NOT_READ.mTypeValue == typeValue ) {
            return NOT_READ;
        }

        if ( RECALL_FAILURE.mTypeValue == typeValue ) {
            return RECALL_FAILURE;
        }

        if ( RECALL_SUCCESS.mTypeValue == typeValue ) {
            return RECALL_SUCCESS;
        }

        if ( READ.mTypeValue == typeValue ) {
            return READ;
        }

        if ( REPLIED.mTypeValue == typeValue ) {
            return REPLIED;
        }

        return null;
    }

    /**
     * Each test compares this instance with one constant through the static two-argument equals of
     * AbstractType.
     */
    public boolean isNone() {
        return AbstractType.equals( this, NONE );
    }

    public boolean isDelivered() {
        return AbstractType.equals( this, DELIVERED );
    }

    public boolean isNotDelivered() {
        return AbstractType.equals( this, NOT_DELIVERED );
    }

    public boolean isNotRead() {
        return AbstractType.equals( this, NOT_READ );
    }

    public boolean isRecallFailure() {
        return AbstractType.equals( this, RECALL_FAILURE );
    }

    public boolean isRecallSuccess() {
        return AbstractType.equals( this, RECALL_SUCCESS );
    }

    public boolean isRead() {
        return AbstractType.equals( this, READ );
    }

    public boolean isReplied() {
        return AbstractType.equals( this, REPLIED );
    }

}
