package com.garrelio.connector.ms.outlook.mail;

import com.garrelio.util.AbstractType;

/**
 * The format of an item's body, with Outlook's OlBodyFormat values.
 */
public class BodyFormat extends AbstractType {

	/** No format given. */
	public static final BodyFormat UNSPECIFIED = new BodyFormat(0);

	/** Plain text. */
	public static final BodyFormat PLAIN = new BodyFormat(1);

	/** HTML. */
	public static final BodyFormat HTML = new BodyFormat(2);

	/** Rich text (RTF). */
	public static final BodyFormat RICH_TEXT = new BodyFormat(3);

	/**
	 * Private, so the four constants are the only instances, and getById can return one of them.
	 */
	private BodyFormat(final int typeValue) {
		super(typeValue);
	}

	/**
	 * Returns the constant of the value, or null for a value no constant has.
	 */
	public static BodyFormat getById(final int typeValue) {
		// A value outside 0 to 3 gives null, so callers must check.
		if (UNSPECIFIED.mTypeValue == typeValue) {
			return UNSPECIFIED;
		}
		if (PLAIN.mTypeValue == typeValue) {
			return PLAIN;
		}
		if (HTML.mTypeValue == typeValue) {
			return HTML;
		}
		if (RICH_TEXT.mTypeValue == typeValue) {
			return RICH_TEXT;
		}
		return null;
	}

	/**
	 * Matches by class and value through AbstractType.equals.
	 */
	public boolean isUnspecified() {
		return AbstractType.equals(this, UNSPECIFIED);
	}

	public boolean isPlain() {
		return AbstractType.equals(this, PLAIN);
	}

	public boolean isHtml() {
		return AbstractType.equals(this, HTML);
	}

	public boolean isRichText() {
		return AbstractType.equals(this, RICH_TEXT);
	}
}
