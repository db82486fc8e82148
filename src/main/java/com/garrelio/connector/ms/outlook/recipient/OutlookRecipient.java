/*
 * Wraps one COM recipient object behind typed Java accessors: each method calls the held
 * dispatch's getter, setter or method by its COM name and converts the returned Variant to a
 * string, int, boolean, date or typed constant. The static factory picks a subclass from the
 * owning item's type so type-specific accessors become available, and the protected type and
 * response-status helpers are shared by those subclasses.
 */
package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.addressentry.AddressEntry;
import com.garrelio.connector.ms.outlook.appointment.ResponseStatus;
import com.garrelio.connector.ms.outlook.item.DisplayType;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;

import java.util.Date;

public class OutlookRecipient {

    /**
     * Handle to the COM recipient; every accessor calls through it without a null check, and only
     * dispose guards against null.
     */
    private Dispatch dispatch;

    /**
     * Returns null for a null dispatch before itemType is read; with a non-null dispatch, itemType
     * must be non-null. Item types other than the five matched below fall back to a plain
     * OutlookRecipient without typed Type accessors.
     */
    public static OutlookRecipient create( OutlookItemType itemType, Dispatch dispatch ) {
        if ( dispatch == null ) {
            return null;
        }
        long itemTypeValue = itemType.getTypeValue();

        if ( itemTypeValue == OutlookItemType.APPOINTMENT.getTypeValue() ) {
            return new OutlookAppointmentRecipient( dispatch );
        } else if ( itemTypeValue == OutlookItemType.JOURNAL.getTypeValue() ) {
            return new OutlookJournalRecipient( dispatch );
        } else if ( itemTypeValue == OutlookItemType.MAIL.getTypeValue() ) {
            return new OutlookMailRecipient( dispatch );
        } else if ( itemTypeValue == OutlookItemType.MEETING.getTypeValue() ) {
            return new OutlookMeetingRecipient( dispatch );
        } else if ( itemTypeValue == OutlookItemType.TASK.getTypeValue() ) {
            return new OutlookTaskRecipient( dispatch );
        } else {
            return new OutlookRecipient( dispatch );
        }
    }

    /**
     * Always yields a base OutlookRecipient, so subclass accessors are not reachable from its
     * result.
     */
    public static OutlookRecipient create( Dispatch dispatch ) {
        if ( dispatch == null ) {
            return null;
        }

        return new OutlookRecipient( dispatch );
    }

    protected OutlookRecipient( Dispatch dispatch ) {
        this.dispatch = dispatch;
    }

    public Dispatch getDispatch() {
        return dispatch;
    }

    public String getAddress() {
        return dispatch.invokeGetter( "Address" ).getString(); //$NON-NLS-1$;
    }

    public AddressEntry getAddressEntry() {
        // A missing address entry arrives as a null dispatch and is returned as null instead of
        // being wrapped.
        Dispatch value = dispatch.invokeGetter( "AddressEntry" ).getDispatch(); //$NON-NLS-1$

        if ( value == null ) {
            return null;
        }

        return new AddressEntry( value );
    }

    public String getAutoResponse() {
        return dispatch.invokeGetter( "AutoResponse" ).getString(); //$NON-NLS-1$;
    }

    public void setAutoResponse( String value ) {
        dispatch.invokeSetter( "AutoResponse", ComUtil.createVariant( dispatch, value ) ); //$NON-NLS-1$;
    }

    public DisplayType getDisplayType() {
        return DisplayType.getById( dispatch.invokeGetter( "DisplayType" ).getAsInt() ); //$NON-NLS-1$;
    }

    public String getEntryId() {
        return dispatch.invokeGetter( "EntryID" ).getString(); //$NON-NLS-1$;
    }

    public int getIndex() {
        return dispatch.invokeGetter( "Index" ).getInt(); //$NON-NLS-1$;
    }

    /**
     * Protected; the appointment and meeting subclasses publish it as getResponseStatus.
     */
    protected ResponseStatus getMeetingResponseStatus() {
        return ResponseStatus.getById( dispatch.invokeGetter( "MeetingResponseStatus" ).getAsInt() ); //$NON-NLS-1$;
    }

    public String getName() {
        return dispatch.invokeGetter( "Name" ).getString(); //$NON-NLS-1$;
    }

    public boolean isResolved() {
        return dispatch.invokeGetter( "Resolved" ).getBoolean(); //$NON-NLS-1$;
    }

    /**
     * Codes 0 to 7 map to a TrackingStatus constant; any other code yields null.
     */
    public TrackingStatus getTrackingStatus() {
        return TrackingStatus.getById( dispatch.invokeGetter( "TrackingStatus" ).getAsInt() ); //$NON-NLS-1$
    }

    /**
     * value must be non-null, since its code is read before the setter is called.
     */
    public void setTrackingStatus( TrackingStatus value ) {
        dispatch.invokeSetter( "TrackingStatus", ComUtil.createVariant( dispatch, value.getTypeValue() ) ); //$NON-NLS-1$
    }

    public Date getTrackingStatusTime() {
        return dispatch.invokeGetter( "TrackingStatusTime" ).getDate(); //$NON-NLS-1$;
    }

    public void setTrackingStatusTime( Date value ) {
        dispatch.invokeSetter( "TrackingStatusTime", ComUtil.createVariant( dispatch, value ) ); //$NON-NLS-1$;
    }

    /**
     * Raw Type code that the journal, mail, meeting and task subclasses map to their own constant
     * class; the same code differs by item type, e.g. 1 is TO for mail but REQUIRED for meetings.
     */
    protected int getTypeValue() {
        return dispatch.invokeGetter( "Type" ).getInt(); //$NON-NLS-1$;
    }

    protected void setTypeValue( int value ) {
        dispatch.invokeSetter( "Type", ComUtil.createVariant( dispatch, value ) ); //$NON-NLS-1$;
    }

    public void delete() {
        dispatch.invokeMethod( "Delete" ); //$NON-NLS-1$
    }

    /**
     * Arguments are passed positionally as start, then minutes per character, and the result is
     * read as a string.
     */
    public String freeBusy( Date start, int minPerChar ) {
        return dispatch.invokeMethod( "FreeBusy", new Variant[] { //$NON-NLS-1$
                ComUtil.createVariant( dispatch, start ),
                ComUtil.createVariant( dispatch, minPerChar ) } ).getString();
    }

    /**
     * Same call with completeFormat appended as a third positional argument.
     */
    public String freeBusy( Date start, int minPerChar, boolean completeFormat ) {
        return dispatch.invokeMethod( "FreeBusy", new Variant[] { //$NON-NLS-1$
                ComUtil.createVariant( dispatch, start ),
                ComUtil.createVariant( dispatch, minPerChar ),
                ComUtil.createVariant( dispatch, completeFormat ) } ).getString();
    }

    public boolean resolve() {
        return dispatch.invokeMethod( "Resolve" ).getBoolean(); //$NON-NLS-1$
    }

    /**
     * The null check covers a dispatch the factories never produce, since they return null for a
     * null dispatch.
     */
    public void dispose() {
        if ( dispatch != null ) {
            dispatch.dispose();
        }
    }

}
