/*
 * Checks Variant, SafeArray and MapiPropertyValue values: the type code each Java value gets,
 * reading it back, converting with the getAs methods, mismatches that throw, and arrays in one and
 * two dimensions. Variants are made against either a Dispatch or the ComManager, and both forms
 * appear side by side.
 */
package com.garrelio.connector.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;

import org.junit.Test;

public class VariantTest extends ApplicationTestCase {
	@Test
	public void scalarVariantsReadBackAndConvert() {
		Variant number = ComUtil.createVariant(application, 42);
		// An int gets type code 3 and reads back exactly; getAsBoolean counts the nonzero 42 as
		// true.
		assertEquals(3, number.getVariantType());
		assertEquals(42, number.getInt());
		assertEquals("42", number.getAsString());
		assertTrue(number.getAsBoolean());

		Variant real = ComUtil.createVariant(application, 2.5);
		assertEquals(5, real.getVariantType());
		// Converting a double to int rounds to nearest, with halves going to the even neighbor:
		// 2.5 gives 2 and 3.5 gives 4.
		assertEquals(2, real.getAsInt());
		assertEquals(4, ComUtil.createVariant(comManager, 3.5).getAsInt());
		assertEquals("2.5", real.getAsString());

		Variant flag = ComUtil.createVariant(application, true);
		assertEquals(11, flag.getVariantType());
		assertTrue(flag.getBoolean());
		// true converts to the integer -1, not 1.
		assertEquals(-1, flag.getAsInt());

		Variant text = ComUtil.createVariant(application, "17");
		assertEquals(8, text.getVariantType());
		assertEquals("17", text.getString());
		// Digits convert to an int, and the text False converts to boolean false.
		assertEquals(17, text.getAsInt());
		assertFalse(ComUtil.createVariant(comManager, "False").getAsBoolean());

		Date when = new Date(1234567890000L);
		Variant date = ComUtil.createVariant(application, when);
		assertEquals(7, date.getVariantType());
		assertEquals(when, date.getDate());
		// A date sent through getAsString and back through getAsDate keeps the same instant; a
		// null Date reads back as null.
		assertEquals(when, ComUtil.createVariant(comManager, date.getAsString()).getAsDate());
		assertNull(ComUtil.createVariant(comManager, (Date) null).getDate());

		Variant object = ComUtil.createVariant(comManager, application);
		// Wrapping a Dispatch gives type code 9 and hands back a Dispatch that still reaches
		// Outlook; a null Dispatch reads back as null.
		assertEquals(9, object.getVariantType());
		assertEquals("Outlook", object.getDispatch().invokeGetter("Name").getString());
		assertNull(ComUtil.createVariant(application, (Dispatch) null).getDispatch());

		// A variant made with no value has type 0, while createNullVariant and setNull both give
		// type 1, whose getString is null.
		assertEquals(0, ComUtil.createVariant(comManager).getVariantType());
		Variant nothing = ComUtil.createNullVariant(application);
		assertEquals(1, nothing.getVariantType());
		assertNull(nothing.getString());
		Variant cleared = ComUtil.createVariant(comManager, 7);
		cleared.setNull();
		assertEquals(1, cleared.getVariantType());
	}

	@Test
	public void aValueOfAnotherTypeIsAMismatch() {
		// The plain getters do not convert: getString on an int throws, and getAsInt throws on
		// text that is no number.
		try {
			ComUtil.createVariant(comManager, "abc").getAsInt();
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		try {
			ComUtil.createVariant(comManager, 1).getString();
			fail();
		} catch (ComponentObjectModelException expected) {
		}
	}

	@Test
	public void arrayVariantsKeepTheirElementType() {
		// An array's type code is 0x2000 joined with its element code, which matches a single
		// value's code (3 for int, 8 for string, 11 for boolean). Two-dimensional arrays get the
		// same code, so the number of dimensions is not part of it.
		assertEquals(0x2000 | 11, ComUtil.createVariant(application, new boolean[] {true}).getVariantType());
		assertEquals(0x2000 | 16, ComUtil.createVariant(application, new byte[] {1}).getVariantType());
		assertEquals(0x2000 | 3, ComUtil.createVariant(application, new int[] {1}).getVariantType());
		assertEquals(0x2000 | 5, ComUtil.createVariant(application, new double[] {1}).getVariantType());
		assertEquals(0x2000 | 20, ComUtil.createVariant(application, new long[] {1}).getVariantType());
		assertEquals(0x2000 | 7, ComUtil.createVariant(application, new Date[] {new Date()}).getVariantType());
		assertEquals(0x2000 | 8, ComUtil.createVariant(application, new String[] {"a"}).getVariantType());
		assertEquals(0x2000 | 11, ComUtil.createVariant(application, new boolean[][] {{true}}).getVariantType());
		assertEquals(0x2000 | 16, ComUtil.createVariant(application, new byte[][] {{1}}).getVariantType());
		assertEquals(0x2000 | 3, ComUtil.createVariant(application, new int[][] {{1}}).getVariantType());
		assertEquals(0x2000 | 5, ComUtil.createVariant(application, new double[][] {{1}}).getVariantType());
		assertEquals(0x2000 | 20, ComUtil.createVariant(application, new long[][] {{1}}).getVariantType());
		assertEquals(0x2000 | 8, ComUtil.createVariant(application, new String[][] {{"a"}}).getVariantType());
	}

	@Test
	public void safeArraysReadBackInOneAndTwoDimensions() {
		assertArrayEquals(new int[] {1, 2, 3}, ComUtil.createSafeArray(comManager, new int[] {1, 2, 3}).getIntValues());
		assertTrue(ComUtil.createSafeArray(comManager, new boolean[] {false, true}).getBooleanValues()[1]);
		assertArrayEquals(new byte[] {-1, 7}, ComUtil.createSafeArray(comManager, new byte[] {-1, 7}).getByteValues());
		assertArrayEquals(new double[] {0.5, 1e10}, ComUtil.createSafeArray(comManager, new double[] {0.5, 1e10}).getDoubleValues(), 0);
		// long values come back through getCurrencyValues, and Long.MAX_VALUE survives unchanged.
		assertArrayEquals(new long[] {Long.MAX_VALUE}, ComUtil.createSafeArray(comManager, new long[] {Long.MAX_VALUE}).getCurrencyValues());
		Date when = new Date(1000000000000L);
		SafeArray dates = ComUtil.createSafeArray(comManager, new Date[] {when, null});
		// A null Date element stays null, and the SafeArray reports the bare element code 7,
		// without the 0x2000 bit a Variant array carries.
		assertArrayEquals(new Date[] {when, null}, dates.getDateValues());
		assertEquals(7, dates.getVariantType());
		// A null string is stored as an empty one.
		assertArrayEquals(new String[] {"a", ""}, ComUtil.createSafeArray(comManager, new String[] {"a", null}).getStringValues());
		assertEquals(0, ComUtil.createSafeArray(comManager, new int[0]).getIntValues().length);

		// Two-dimensional arrays come back in the shape given, so {{1,2,3},{4,5,6}} stays two rows
		// of three.
		assertArrayEquals(new int[][] {{1, 2, 3}, {4, 5, 6}},
				ComUtil.createSafeArray(comManager, new int[][] {{1, 2, 3}, {4, 5, 6}}).getInt2DValues());
		assertArrayEquals(new String[][] {{"a", "b"}, {"c", "d"}},
				ComUtil.createSafeArray(comManager, new String[][] {{"a", "b"}, {"c", "d"}}).getString2DValues());
		assertTrue(ComUtil.createSafeArray(comManager, new boolean[][] {{false}, {true}}).getBoolean2DValues()[1][0]);
		assertEquals(9, ComUtil.createSafeArray(comManager, new byte[][] {{8, 9}}).getByte2DValues()[0][1]);
		assertEquals(2.5, ComUtil.createSafeArray(comManager, new double[][] {{2.5}}).getDouble2DValues()[0][0], 0);
		assertEquals(-3L, ComUtil.createSafeArray(comManager, new long[][] {{1}, {-3}}).getCurrency2DValues()[1][0]);
		// Reading a one-dimensional array as two-dimensional throws rather than giving one row.
		try {
			ComUtil.createSafeArray(comManager, new int[] {1}).getInt2DValues();
			fail("a one-dimensional array has no second dimension");
		} catch (ComponentObjectModelException expected) {
		}
	}

	@Test
	public void mapiPropertyValuesReadBack() {
		MapiManager mapi = new MapiManager(comManager);
		assertEquals("subject", mapi.createPropertyValue("subject").getString());
		assertEquals(-5, mapi.createPropertyValue(-5).getInt());
		assertEquals(0.25, mapi.createPropertyValue(0.25).getDouble(), 0);
		assertTrue(mapi.createPropertyValue(true).getBoolean());
		Date when = new Date(1234567890123L);
		assertEquals(when, mapi.createPropertyValue(when).getDate());
		// getDateValue is the milliseconds times 10000 plus a fixed offset: 1234567890123 becomes
		// 12345678901230000, and adding 116444736000000000 gives 128790414901230000.
		assertEquals(when.getTime() * 10000 + 116444736000000000L, mapi.createPropertyValue(when).getDateValue());
		assertNull(mapi.createPropertyValue((Date) null).getDate());
		MapiPropertyValue value = mapi.createPropertyValue(1);
		// Each setter replaces the value held by the same MapiPropertyValue, and 300 survives as a
		// short.
		value.setShort((short) 300);
		assertEquals(300, value.getShort());
		value.setFloat(1.5f);
		assertEquals(1.5f, value.getFloat(), 0);
		value.setByte((byte) 7);
		assertEquals(7, value.getByte());
		mapi.uninitialize();
	}
}
