package com.garrelio.util;

/**
 * Base class of the enum-like types: each subclass holds its constants as instances with a
 * private constructor and looks them up by value with a static getById.
 */
public abstract class AbstractType {

	/**
	 * The value this constant stands for, as the underlying API numbers it.
	 */
	protected final int mTypeValue;

	/**
	 * Creates a constant for the given value.
	 */
	protected AbstractType(final int typeValue) {
		// Final, so a constant's value never changes after construction.
		this.mTypeValue = typeValue;
	}

	/**
	 * @return the value this constant stands for.
	 */
	public int getTypeValue() {
		return this.mTypeValue;
	}

	/**
	 * Two types are equal when they are of the same class and hold the same value; two nulls are
	 * equal, and null is equal to no constant.
	 */
	public static boolean equals(final AbstractType type1, final AbstractType type2) {
		// Also covers two nulls, which count as equal.
		if (type1 == type2) {
			return true;
		}
		if (type1 == null || type2 == null) {
			return false;
		}
		// The class must match as well as the value, so ResponseStatus.NONE and
		// BodyFormat.UNSPECIFIED, both 0, are not equal. Object.equals is not overridden and stays
		// identity.
		return type1.getClass() == type2.getClass() && type1.mTypeValue == type2.mTypeValue;
	}
}
