package com.garrelio.connector.ms.outlook.addressentry;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.contact.OutlookContact;
import com.garrelio.connector.ms.outlook.item.DisplayType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

import java.util.Date;

/**
 * <p>The AddressEntry object contains information about a user's address book entry.</p>
 */
public class AddressEntry {

    /**
     * This handle backs every getter, setter and method call, and dispose() releases it.
     */
    private Dispatch comObject;

    public AddressEntry( Dispatch comObject ) {
        this.comObject = comObject;
    }

    /**
     * Returns the internal Dispatch object linked to Ms-Outlook.
     *
     * @return the internal <code>comObject</code> object.
     */
    public Dispatch getDispatch() {
        return comObject;
    }

    /**
     * Returns or sets a String that specifies the SMTP (e-mail) address for a contact. Read/write.
     *
     * @return An SMTP (e-mail) address for a contact.
     *
     * @category Properties
     */
    public String getAddress() {
        return comObject.invokeGetter( "Address" ).getString();
    }

    /**
     * Returns or sets a String that specifies the SMTP (e-mail) address for a contact. Read/write.
     *
     * @param address An SMTP (e-mail) address for a contact.
     *
     * @category Properties
     */
    public void setAddress( String address ) {
        comObject.invokeSetter( "Address", ComUtil.createVariant( comObject, address ) );
    }

    /**
     * Returns a DisplayType object that specifies how the display name of the object should be displayed.
     * Read-only.
     *
     * @return The type of display.
     *
     * @category Properties
     */
    public DisplayType getDisplayType() {
        // If COM returns an integer with no matching DisplayType, getById decides the result.
        return DisplayType.getById( comObject.invokeGetter( "DisplayType" ).getAsInt() );
    }

    /**
     * Returns a String indicating the entry identifier of the AddressEntry object assigned by MAPI. Read-only.
     *
     * @return An entry ID assigned by MAPI.
     *
     * @category Properties
     */
    public String getId() {
        return comObject.invokeGetter( "ID" ).getString();
    }

    /**
     * Returns the Manager for the object represented by the AddressEntry object.
     *
     * @return The Manager for the object represented by the AddressEntry object.
     *
     * @category Properties
     */
    public AddressEntry getManager() {
        Dispatch aDispatch;
        // An entry without a manager gives a null dispatch, and this returns null rather than an
        // empty wrapper.
        if( ( aDispatch = comObject.invokeGetter( "Manager" ).getDispatch() ) == null ) return null;
        return new AddressEntry( aDispatch );
    }

    /**
     * Returns the members of the object represented by the AddressEntry object.
     *
     * @return The members of the object represented by the AddressEntry object.
     *
     * @category Properties
     */
    public AddressEntriesCollection getMembers() {
        Dispatch aDispatch;
        // Only some entries have members; when there is no member collection, this returns null.
        if( ( aDispatch = comObject.invokeGetter( "Members" ).getDispatch() ) == null ) return null;
        return new AddressEntriesCollection( aDispatch );
    }

    /**
     * Returns the name of the address entry. Read/write.
     *
     * @return The name of the address entry.
     *
     * @category Properties
     */
    public String getName() {
        return comObject.invokeGetter( "Name" ).getString();
    }

    /**
     * Sets the name of the address entry. Read/write.
     *
     * @param name The name of the address entry.
     *
     * @category Properties
     */
    public void setName( String name ) {
        comObject.invokeSetter( "Name", ComUtil.createVariant( comObject, name ) );
    }

    /**
     * Returns or sets a String value that indicates the type of a AddressEntry object. Read/write.
     *
     * @return A String value that indicates the type of a AddressEntry object.
     *
     * @category Properties
     */
    public String getType() {
        return comObject.invokeGetter( "Type" ).getString();
    }

    /**
     * Returns or sets a String value that indicates the type of a AddressEntry object. Read/write.
     *
     * @param type A String value that indicates the type of a AddressEntry object.
     *
     * @category Properties
     */
    public void setType( String type ) {
        comObject.invokeSetter( "Type", ComUtil.createVariant( comObject, type ) );
    }

    /**
     * Removes an AddressEntry object from a collection.
     *
     * @category Methods
     */
    public void delete() {
        comObject.invokeMethod( "Delete" );
    }

    /**
     * Displays the Contact form, Distribution List form, or a custom form for this AddressEntry.
     *
     * @category Methods
     */
    public void displayDetails() {
        comObject.invokeMethod( "Details" );
    }

    /**
     * Gets a free/busy schedule for one user.
     *
     * @param start      The start time of the free busy period to return.
     * @param minPerChar The granularity, in minutes, for which to return free/busy information.
     *
     * @return The free busy period.
     *
     * @category Methods
     */
    public String getFreeBusy( Date start, int minPerChar ) {
        // The start date and granularity are sent in that order. The returned string comes from
        // COM as is.
        return comObject.invokeMethod( "GetFreeBusy", new Variant[]{
                ComUtil.createVariant( comObject, start ), ComUtil.createVariant( comObject, minPerChar ) } ).getString();
    }

    /**
     * Creates or updates a one-off contact entry in the Address Book. For existing contacts, removes the one-off flag so
     * that the contact is recognized by the system.
     *
     * @category Methods
     */
    public void update() {
        comObject.invokeMethod( "Update" );
    }

    /**
     * Creates or updates a one-off contact entry in the Address Book. For existing contacts, removes the one-off flag so
     * that the contact is recognized by the system.
     *
     * @param makePermanent True to write one-off changes to the store for a one-off contact.
     *
     * @category Methods
     */
    public void update( boolean makePermanent ) {
        comObject.invokeMethod( "Update", new Variant[]{ ComUtil.createVariant( comObject, makePermanent ) } );
    }

    /**
     * Creates or updates a one-off contact entry in the Address Book. For existing contacts, removes the one-off flag so
     * that the contact is recognized by the system.
     *
     * @param makePermanent  True to write one-off changes to the store for a one-off contact.
     * @param refreshDisplay false to suppress updating the Properties dialog.
     *
     * @category Methods
     */
    public void update( boolean makePermanent, boolean refreshDisplay ) {
        comObject.invokeMethod( "Update", new Variant[]{
                ComUtil.createVariant( comObject, makePermanent ), ComUtil.createVariant( comObject, refreshDisplay ) } );
    }

    /**
     * Forces updates to the free/busy information on the network.
     *
     * @category Methods
     */
    public void updateFreeBusy() {
        comObject.invokeMethod( "UpdateFreeBusy" );
    }

    /**
     * Returns the corresponding contact.
     *
     * @return The corresponding contact.
     *
     * @category Extended Methods
     */
    public OutlookContact getContact() {
        OutlookItem aItem;
        // The item is cast only after its type is checked as a contact, so a non-contact item
        // gives null rather than a ClassCastException.
        if( ( aItem = getOutlookItem() ) != null && aItem.getType().isContact() ) {
            return (OutlookContact) aItem;
        }
        return null;
    }

    /**
     * Returns the corresponding Outlook item.
     *
     * @return The corresponding Outlook item.
     *
     * @category Extended Methods
     */
    public OutlookItem getOutlookItem() {
        String aKey;
        // Only IDs exactly 126 characters long are accepted. Any other length, or a null ID,
        // yields null before COM is asked for the session.
        if( ( aKey = getId() ) == null || aKey.length() != 126 ) return null;
        // The item entry ID is embedded at a fixed position of a 126-character address entry ID
        aKey = aKey.substring( 72, 120 );

        // The item is found through the entry's own session, so the lookup runs against the same
        // profile as this entry.
        Dispatch aSession;
        if( ( aSession = comObject.invokeGetter( "Session" ).getDispatch() ) == null ) return null;

        // Characters 72 to 119, which is 48 characters, are sent as the item ID. If no item has
        // that ID, null is returned.
        Dispatch aDispatch;
        if( ( aDispatch = aSession.invokeMethod( "GetItemFromID", new Variant[]{
                ComUtil.createVariant( aSession, aKey ) } ).getDispatch() ) == null ) return null;
        return OutlookItem.create( aDispatch );
    }

    /**
     * Cleanups and frees resources allocated for the corresponding MS Outlook COM object.
     *
     * @category Extended Methods
     */
    public void dispose() {
        // The null check lets a wrapper built without a handle be disposed without an exception.
        if( comObject != null ) comObject.dispose();
    }
}
