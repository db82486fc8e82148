package com.garrelio.connector.com;

import java.util.Date;

/**
 * Interface representing a MAPI property value whose methods
 * create and modify MAPI property objects.
 */
public interface MapiPropertyValue {

	/** Set boolean property value. */
	public void setBoolean(boolean b);

	/** Get boolean property value. */
	public boolean getBoolean();

	/** Set byte property value. */
	public void setByte(byte b);

	/** Get byte property value. */
	public byte getByte();

	/** Set short property value. */
	public void setShort(short s);

	/** Get short property value. */
	public short getShort();

	/** Set integer property value. */
	public void setInt(int i);

	/** Get integer property value. */
	public int getInt();

	/** Set double property value. */
	public void setDouble(double d);

	/** Get double property value. */
	public double getDouble();

	/** Set float property value. */
	public void setFloat(float f);

	/** Get float property value. */
	public float getFloat();

	/** Set date property value. Conversion is performed to Windows' FILETIME.*/
	public void setDate(Date date);

	/** Set date property value. */
	public void setDateValue(long date);

	/** Get date property value. Conversion is performed from the Windows native FILETIME. */
	public Date getDate();

	/** Get date property value. */
	public long getDateValue();

	/** Set string property value. */
	public void setString(String s);

	/** Get string property value. */
	public String getString();

	/** Disposes the interface. */
    public void dispose();

    /** Returns the pointer. */
    public long getPointer();
}
