package com.garrelio.connector.ms.outlook.util;

import com.garrelio.util.AbstractType;

/**
 * The class of an Outlook object, with Outlook's OlObjectClass values.
 */
public class ObjectClass extends AbstractType {

	/** A folder. */
	public static final ObjectClass FOLDER = new ObjectClass(2);

	/** An appointment. */
	public static final ObjectClass APPOINTMENT = new ObjectClass(26);

	/** A contact. */
	public static final ObjectClass CONTACT = new ObjectClass(40);

	/** A document. */
	public static final ObjectClass DOCUMENT = new ObjectClass(41);

	/** A journal entry. */
	public static final ObjectClass JOURNAL = new ObjectClass(42);

	/** A mail message. */
	public static final ObjectClass MAIL = new ObjectClass(43);

	/** A note. */
	public static final ObjectClass NOTE = new ObjectClass(44);

	/** A post. */
	public static final ObjectClass POST = new ObjectClass(45);

	/** A report. */
	public static final ObjectClass REPORT = new ObjectClass(46);

	/** A remote item. */
	public static final ObjectClass REMOTE = new ObjectClass(47);

	/** A task. */
	public static final ObjectClass TASK = new ObjectClass(48);

	/** A task request. */
	public static final ObjectClass TASK_REQUEST = new ObjectClass(49);

	/** A task request update. */
	public static final ObjectClass TASK_REQUEST_UPDATE = new ObjectClass(50);

	/** A task request accept. */
	public static final ObjectClass TASK_REQUEST_ACCEPT = new ObjectClass(51);

	/** A task request decline. */
	public static final ObjectClass TASK_REQUEST_DECLINE = new ObjectClass(52);

	/** A meeting request. */
	public static final ObjectClass MEETING_REQUEST = new ObjectClass(53);

	/** A meeting cancellation. */
	public static final ObjectClass MEETING_CANCELLATION = new ObjectClass(54);

	/** A declined meeting response. */
	public static final ObjectClass MEETING_RESPONSE_NEGATIVE = new ObjectClass(55);

	/** An accepted meeting response. */
	public static final ObjectClass MEETING_RESPONSE_POSITIVE = new ObjectClass(56);

	/** A tentative meeting response. */
	public static final ObjectClass MEETING_RESPONSE_TENTATIVE = new ObjectClass(57);

	/** A distribution list. */
	public static final ObjectClass DISTRIBUTION_LIST = new ObjectClass(69);

	/**
	 * Private, and there is no getById, so a class number read from an item cannot be turned into
	 * a constant here. The values are not contiguous: FOLDER is 2 while APPOINTMENT is 26.
	 */
	private ObjectClass(final int typeValue) {
		super(typeValue);
	}
}
