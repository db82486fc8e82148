package com.garrelio.connector.ms.outlook.appointment;

import com.garrelio.util.AbstractType;

/**
 * A meeting attendee's response, with Outlook's OlResponseStatus values.
 */
public class ResponseStatus extends AbstractType {

	/** No response. */
	public static final ResponseStatus NONE = new ResponseStatus(0);

	/** The attendee organized the meeting. */
	public static final ResponseStatus ORGANIZED = new ResponseStatus(1);

	/** Tentatively accepted. */
	public static final ResponseStatus TENTATIVE = new ResponseStatus(2);

	/** Accepted. */
	public static final ResponseStatus ACCEPTED = new ResponseStatus(3);

	/** Declined. */
	public static final ResponseStatus DECLINED = new ResponseStatus(4);

	/** Not responded yet. */
	public static final ResponseStatus NOT_RESPONDED = new ResponseStatus(5);

	/**
	 * Private, so the six constants are the only instances, and getById can return one of them.
	 */
	private ResponseStatus(final int typeValue) {
		super(typeValue);
	}

	/**
	 * Returns the constant of the value, or null for a value no constant has.
	 */
	public static ResponseStatus getById(final int typeValue) {
		// Values are compared one by one. A value outside 0 to 5 gives null, so callers must
		// check.
		if (NONE.mTypeValue == typeValue) {
			return NONE;
		}
		if (ORGANIZED.mTypeValue == typeValue) {
			return ORGANIZED;
		}
		if (TENTATIVE.mTypeValue == typeValue) {
			return TENTATIVE;
		}
		if (ACCEPTED.mTypeValue == typeValue) {
			return ACCEPTED;
		}
		if (DECLINED.mTypeValue == typeValue) {
			return DECLINED;
		}
		if (NOT_RESPONDED.mTypeValue == typeValue) {
			return NOT_RESPONDED;
		}
		return null;
	}

	/**
	 * Goes through AbstractType.equals, which matches by class and value.
	 */
	public boolean isNone() {
		return AbstractType.equals(this, NONE);
	}

	public boolean isOrganized() {
		return AbstractType.equals(this, ORGANIZED);
	}

	public boolean isTentative() {
		return AbstractType.equals(this, TENTATIVE);
	}

	public boolean isAccepted() {
		return AbstractType.equals(this, ACCEPTED);
	}

	public boolean isDeclined() {
		return AbstractType.equals(this, DECLINED);
	}

	public boolean isNotResponded() {
		return AbstractType.equals(this, NOT_RESPONDED);
	}
}
