package com.garrelio.connector.com;

import java.util.Date;

/**
 * Interface that represents a COM VARIANT: a value of one of the automation types, tagged with
 * its variant type (VT_I4, VT_BSTR, VT_DISPATCH, ...).
 * <p>
 * The plain getters read the value of a variant of their own type; the <code>getAs</code>
 * getters convert the value to the wanted type first, as VariantChangeType does.
 */
public interface Variant
{
  /**
   * Returns the variant type (VT_EMPTY 0, VT_NULL 1, VT_I4 3, VT_R8 5, VT_DATE 7, VT_BSTR 8,
   * VT_DISPATCH 9, VT_BOOL 11, VT_UNKNOWN 13, or VT_ARRAY 0x2000 with the element type).
   */
  public int getVariantType();

  /**
   * Makes this variant a Null variant (VT_NULL).
   */
  public void setNull();

  /**
   * Returns the int value of a VT_I4 variant.
   */
  public int getInt();

  /**
   * Returns the boolean value of a VT_BOOL variant.
   */
  public boolean getBoolean();

  /**
   * Returns the String value of a VT_BSTR variant.
   */
  public String getString();

  /**
   * Returns the Date value of a VT_DATE variant, or null for the date that stands for none.
   */
  public Date getDate();

  /**
   * Returns the object of a VT_DISPATCH variant, or null when it holds no object.
   */
  public Dispatch getDispatch();

  /**
   * Returns a new reference to the IUnknown of a VT_UNKNOWN variant, or 0 when it holds none.
   * The caller owns the reference.
   */
  public long getUnknown();

  /**
   * Returns the value converted to an int.
   */
  public int getAsInt();

  /**
   * Returns the value converted to a boolean.
   */
  public boolean getAsBoolean();

  /**
   * Returns the value converted to a String.
   */
  public String getAsString();

  /**
   * Returns the value converted to a Date.
   */
  public Date getAsDate();

  /**
   * Internal use only.
   */
  public long getPointer();
}
