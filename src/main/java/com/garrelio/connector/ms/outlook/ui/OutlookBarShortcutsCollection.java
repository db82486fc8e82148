package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.io.File;
import java.util.Iterator;

/**
 *
 * OutlookBarShortcutsCollection.
 * OutlookShortcutsCollection is contained by an OutlookBarGroup object and includes all of the OutlookBarShortcut objects in a group.
 *
 */
public class OutlookBarShortcutsCollection{

    /* The dispatch object */
    private Dispatch comDispatch;

    /**
     * Wraps the Shortcuts collection of one bar group. Positions given to getItem and remove are
     * zero-based on the Java side.
     */
    public OutlookBarShortcutsCollection(final Dispatch comDispatch)
    {
        this.comDispatch = comDispatch;
    }

    /** Returns the number of items in the shortcuts collection. Read-only. */
    public int getCount(){
    	return this.comDispatch.invokeGetter("Count").getInt();

    }

    /** Returns the specified item from the collection. */
    public OutlookBarShortcut getItem(int rowPosition){
    	// Callers count from 0 and the COM collection from 1. So getItem(0) requests Item(1), and
    	// getItem(getCount() - 1) requests the last shortcut. Integer.MAX_VALUE would wrap to a
    	// negative index.
    	rowPosition += 1;
        Dispatch shortcutDispatch;
        // A null dispatch from Item gives null rather than a wrapper around nothing.
        if((shortcutDispatch = this.comDispatch.invokeMethod("Item", new Variant[] {ComUtil.createVariant(this.comDispatch, rowPosition)}).getDispatch())!= null) {
        	return new OutlookBarShortcut(shortcutDispatch);
        }
        return null;

    }

    /** Adds a new shortcut to a folder in the shortcuts collection. */
    public OutlookBarShortcut add(final OutlookFolder folder, final String name){
        Dispatch shortcutDispatch;
        // The folder is sent as its dispatch, so the new shortcut targets that folder object. A
        // null dispatch from Add gives null.
        if((shortcutDispatch = this.comDispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(this.comDispatch, folder.getDispatch()), ComUtil.createVariant(this.comDispatch, name)}).getDispatch())!= null) {
        	return new OutlookBarShortcut(shortcutDispatch);
        }
        return null;

    }

    /** Adds a new shortcut to a folder in the shortcuts collection. */
    public OutlookBarShortcut add(final OutlookFolder folder, final String name, final long viewType){
        Dispatch shortcutDispatch;
        // viewType is sent as a raw long, and nothing here checks its range.
        if((shortcutDispatch = this.comDispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(this.comDispatch, folder.getDispatch()), ComUtil.createVariant(this.comDispatch, name), ComUtil.createVariant(this.comDispatch, viewType)}).getDispatch())!= null) {
        	return new OutlookBarShortcut(shortcutDispatch);
        }
        return null;

    }

    /** Adds a new shortcut to a file in the shortcuts collection. */
    public OutlookBarShortcut add(final File file, final String name){
        // The file becomes an absolute path, resolved against the JVM working directory, and goes
        // through the string overload.
        return this.add(file.getAbsolutePath(), name);

    }

    /** Adds a new shortcut to a file in the shortcuts collection. */
    public OutlookBarShortcut add(final File file, final String name, final long type){
        return this.add(file.getAbsolutePath(), name, type);

    }

    /** Adds a new shortcut to a file in the shortcuts collection. */
    protected OutlookBarShortcut add(final String URL, final String name){
        Dispatch shortcutDispatch;
        // The target is sent as a plain string, so this overload serves any string target, not
        // only files.
        if((shortcutDispatch = this.comDispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(this.comDispatch, URL), ComUtil.createVariant(this.comDispatch, name)}).getDispatch())!= null) {
        	return new OutlookBarShortcut(shortcutDispatch);
        }
        return null;

    }

    /** Adds a new shortcut to a file in the shortcuts collection. */
    protected OutlookBarShortcut add(final String URL, final String name, final long type){
        Dispatch shortcutDispatch;
        if((shortcutDispatch = this.comDispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(this.comDispatch, URL), ComUtil.createVariant(this.comDispatch, name), ComUtil.createVariant(this.comDispatch, type)}).getDispatch())!= null) {
        	return new OutlookBarShortcut(shortcutDispatch);
        }
        return null;

    }

    /** Removes a shortcut from the shortcuts collection. */
    public void remove(int rowPosition){
    	// Same zero-to-one shift as getItem, so remove(0) removes the first shortcut.
    	rowPosition += 1;
    	this.comDispatch.invokeMethod("Remove", new Variant[] {ComUtil.createVariant(this.comDispatch, rowPosition)});

    }

    /**
	 * Returns an iterator allowing iteration over the collection.
	 *
	 * @return an iterator.
	 */
	public Iterator iterator() throws ComponentObjectModelException {
		// Each dispatch met by the index walk is wrapped as an OutlookBarShortcut.
		return new CollectionIndexIterator(comDispatch){
			protected final Object createItem(Dispatch dispatch) {
				return new OutlookBarShortcut(dispatch);
			}
		};
	}

}// end OutlookBarShortcutsCollection
