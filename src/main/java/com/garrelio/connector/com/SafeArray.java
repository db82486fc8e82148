package com.garrelio.connector.com;

import java.util.Date;

/**
 * Interface that represents a COM SAFEARRAY of one or two dimensions, read back as Java arrays.
 */
public interface SafeArray
{
  /** Returns the values of a one-dimensional boolean array. */
  public boolean[] getBooleanValues();

  /** Returns the values of a one-dimensional byte array. */
  public byte[] getByteValues();

  /** Returns the values of a one-dimensional int array. */
  public int[] getIntValues();

  /** Returns the values of a one-dimensional double array. */
  public double[] getDoubleValues();

  /** Returns the values of a one-dimensional currency (long) array. */
  public long[] getCurrencyValues();

  /** Returns the values of a one-dimensional date array. */
  public Date[] getDateValues();

  /** Returns the values of a one-dimensional String array. */
  public String[] getStringValues();

  /** Returns the values of a two-dimensional boolean array. */
  public boolean[][] getBoolean2DValues();

  /** Returns the values of a two-dimensional byte array. */
  public byte[][] getByte2DValues();

  /** Returns the values of a two-dimensional int array. */
  public int[][] getInt2DValues();

  /** Returns the values of a two-dimensional double array. */
  public double[][] getDouble2DValues();

  /** Returns the values of a two-dimensional currency (long) array. */
  public long[][] getCurrency2DValues();

  /** Returns the values of a two-dimensional date array. */
  public Date[][] getDate2DValues();

  /** Returns the values of a two-dimensional String array. */
  public String[][] getString2DValues();

  /** Returns the variant type of the elements. */
  public int getVariantType();

  /** Internal use only. */
  public long getPointer();
}
