package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Recipients of one item; itemType is passed to every wrapper created here so each gets the
 * subclass matching its owner.
 */
public class RecipientsCollection {

    private OutlookItemType itemType;
    private Dispatch collectionDispatch;

    public RecipientsCollection( OutlookItemType itemType, Dispatch collectionDispatch ) {
        this.itemType = itemType;
        this.collectionDispatch = collectionDispatch;
    }

    public Dispatch getDispatch() {
        return collectionDispatch;
    }

    /**
     * Returns the number of items in a collection.
     * 
     * @return The number of recipients within a recipients collection.
     */
    public int getCount() {
        return collectionDispatch.invokeGetter( "Count" ).getInt(); //$NON-NLS-1$
    }

    /**
     * Returns an <code>OutlookRecipient</code> object.
     * 
     * @param index
     *            zero-based index into the recipients collection.
     * @return The recipient at the given index, or <code>null</code>.
     */
    public OutlookRecipient getItem( int index ) {
        // The COM collection is 1-based
        index = index + 1;

        Dispatch itemDispatch = collectionDispatch.invokeMethod( "Item", new Variant[] { ComUtil.createVariant( //$NON-NLS-1$
                collectionDispatch, index ) } ).getDispatch();

        if ( itemDispatch == null ) {
            return null;
        }

        return OutlookRecipient.create( itemType, itemDispatch );
    }

    /**
     * Returns an <code>OutlookRecipient</code> object.
     * 
     * @param name
     *            taken as string value.
     * @return Returns an <code>OutlookRecipient</code> object.
     */
    public OutlookRecipient getItem( String name ) {
        Dispatch itemDispatch = collectionDispatch.invokeMethod( "Item", new Variant[] { //$NON-NLS-1$
                ComUtil.createVariant( collectionDispatch, name ) } ).getDispatch();

        if ( itemDispatch == null ) {
            return null;
        }

        return OutlookRecipient.create( itemType, itemDispatch );
    }

    /**
     * Adds a recipient to a recipients collection.
     * 
     * @param name
     *            Name of <code>Recipient</code> object.
     * @return New <code>Recipient</code> object.
     */
    public OutlookRecipient add( String name ) {
        Dispatch itemDispatch = collectionDispatch.invokeMethod( "Add", new Variant[] { //$NON-NLS-1$
                ComUtil.createVariant( collectionDispatch, name ) } ).getDispatch();

        if ( itemDispatch == null ) {
            return null;
        }

        return OutlookRecipient.create( itemType, itemDispatch );
    }

    /**
     * Deletes a recipient from a recipients collection.
     * 
     * @param index
     *            Specifies the location in the collection of the
     *            <code>Recipient</code> object that is being deleted.The index
     *            is a number from 0 to Recipients.Count - 1.
     */
    public void remove( int index ) {
        // Shifts the 0-based argument to the 1-based COM index, so remove(0) sends Remove(1).
        index = index + 1;

        collectionDispatch.invokeMethod( "Remove", new Variant[] { ComUtil.createVariant( //$NON-NLS-1$
                collectionDispatch, index ) } );
    }

    public boolean resolveAll() {
        return collectionDispatch.invokeMethod( "ResolveAll" ).getBoolean(); //$NON-NLS-1$
    }

    /**
     * Each element is built with create, so elements have the same subclass as those from getItem.
     */
    public Iterator iterator() throws ComponentObjectModelException {
        return new CollectionIndexIterator( collectionDispatch ) {

            @Override
            protected final Object createItem( Dispatch dispatch ) {
                return OutlookRecipient.create( itemType, dispatch );
            }

        };
    }

    /**
     * Same as add.
     */
    public OutlookRecipient createNew( String name ) throws ComponentObjectModelException {
        return add( name );
    }

}
