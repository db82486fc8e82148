package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * Enum class that represents supported file foramts when saving an outlook item to the disk.
 */
public class SaveAsType extends AbstractType {
	/** A Plain Text file */
	public static final SaveAsType TXT = new SaveAsType(0);

	/** A RTF file */
	public static final SaveAsType RTF = new SaveAsType(1);

	/** An Outlook Template file (.oft extension) */
	public static final SaveAsType TEMPLATE = new SaveAsType(2);

	/** An Outlook message file (.msg extension) */
	public static final SaveAsType MSG = new SaveAsType(3);

	/** A Document file (.doc extension) */
	public static final SaveAsType DOC = new SaveAsType(4);

	/** A HTML file */
	public static final SaveAsType HTML = new SaveAsType(5);

	/** A VCard file (.vcf extension) */
	public static final SaveAsType VCARD = new SaveAsType(6);

	/** A VCal file (.vcs extension) */
	public static final SaveAsType VCAL = new SaveAsType(7);

	/** An iCal file (.ics extension) */
	public static final SaveAsType ICAL = new SaveAsType(8);

	/** An Outlook message file (.msg extension) in unicode encoding */
	public static final SaveAsType MSGUNICODE = new SaveAsType(9);

	/**
	 * The constructor is private, so these ten constants, valued 0 to 9, are the only instances.
	 * saveAs passes the integer value to the SaveAs call.
	 */
	private SaveAsType(int type) {
		super(type);
	}

	/**
	 * Gets an object instance of an {@link SaveAsType} Enum from a integer
	 * value.
	 * 
	 * @param typeId
	 *            the type ID value
	 * @return {@link SaveAsType} enum
	 */
	public static SaveAsType getById(int typeId) {
		// Values outside 0 to 9 match no constant and give null, so callers must check before
		// passing the result to saveAs.
		if (TXT.mTypeValue == typeId) {
			return TXT;
		} else if (RTF.mTypeValue == typeId) {
			return RTF;
		} else if (TEMPLATE.mTypeValue == typeId) {
			return TEMPLATE;
		} else if (MSG.mTypeValue == typeId) {
			return MSG;
		} else if (DOC.mTypeValue == typeId) {
			return DOC;
		} else if (HTML.mTypeValue == typeId) {
			return HTML;
		} else if (VCARD.mTypeValue == typeId) {
			return VCARD;
		} else if (VCAL.mTypeValue == typeId) {
			return VCAL;
		} else if (ICAL.mTypeValue == typeId) {
			return ICAL;
		} else if (MSGUNICODE.mTypeValue == typeId) {
			return MSGUNICODE;
		}
		return null;
	}

	/**
	 * Each is* check compares this instance against one constant through AbstractType's
	 * two-argument equals. MSG and MSGUNICODE are distinct values, so isMSG() is false for
	 * MSGUNICODE.
	 */
	public boolean isTXT() {
		return equals(this, TXT);
	}

	public boolean isRTF() {
		return equals(this, RTF);
	}

	public boolean isTemplate() {
		return equals(this, TEMPLATE);
	}

	public boolean isMSG() {
		return equals(this, MSG);
	}

	public boolean isDoc() {
		return equals(this, DOC);
	}

	public boolean isHTML() {
		return equals(this, HTML);
	}

	public boolean isVCard() {
		return equals(this, VCARD);
	}

	public boolean isVCal() {
		return equals(this, VCAL);
	}

	public boolean isICal() {
		return equals(this, ICAL);
	}

	public boolean isMSGUnicode() {
		return equals(this, MSGUNICODE);
	}

}
