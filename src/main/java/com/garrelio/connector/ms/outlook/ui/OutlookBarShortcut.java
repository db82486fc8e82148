package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;

import java.io.File;

/**
 * 
 * OutlookBarShortcut.
 * This class represents the items in the shortcuts collection of the Outlook bar (represented by the OutlookBarGroup Interface).
 *
 */
public class OutlookBarShortcut{

    /* The dispatch object */
    private Dispatch comDispatch;

    /**
     * Wraps one shortcut of the Outlook bar. Every getter and setter goes straight to the held COM
     * object, and nothing is cached here.
     */
    public OutlookBarShortcut(final Dispatch comDispatch)
    {
        this.comDispatch = comDispatch;
    }

    /** Returns a String value that represents the name of the OutlookBarShortcut object. */
    public String getName(){
    	return this.comDispatch.invokeGetter("Name").getString();
    }

    /** Sets the name of the OutlookBarShortcut object. */
    public void setName(final String name){
    	this.comDispatch.invokeSetter("Name", ComUtil.createVariant(this.comDispatch, name));

    }

    /** Returns a reference to an OutlookFolderObject. */
    public OutlookFolder getTargetAsFolder(){
    	// Reads the same Target property as getTargetAsPath, but takes it as a dispatch, so this
    	// getter fits shortcuts that point at a folder.
    	return new OutlookFolder(this.comDispatch.invokeGetter("Target").getDispatch());

    }

    /** Returns a String that represents a path to a file. */
    public String getTargetAsPath(){
    	// Reads Target as a string, for shortcuts whose target is a path rather than a folder.
    	return this.comDispatch.invokeGetter("Target").getString();

    }

    /** Sets the icon associated with the OutlookBarShortcut object. */
    public void setIcon(final File file){
        // A relative File is resolved against the JVM working directory before the path is sent.
        this.setIcon(file.getAbsolutePath());

    }

    /** Sets the icon associated with the OutlookBarShortcut object. */
    protected void setIcon(final String path){
    	this.comDispatch.invokeMethod("SetIcon", new Variant[]{ComUtil.createVariant(this.comDispatch, path)});

    }

}// end OutlookBarShortcut
