/*
 * Defines a closed set of Outlook item kinds, each a constant that passes an int code to the
 * inherited AbstractType constructor. The codes are 0 to 7 for the basic kinds, 500 to 504 for the
 * rest, and -1 for UNKNOWN. getById maps a code back to its constant by comparing it with each
 * constant's mTypeValue in turn. The is* predicates test this instance against a single constant.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * Enum class that represent item types in Outlook.
 */
public class OutlookItemType extends AbstractType {
	/** Unknown item type */
	public static final OutlookItemType UNKNOWN = new OutlookItemType(-1);

	/** A mail message */
	public static final OutlookItemType MAIL = new OutlookItemType(0);

	/** An appointment */
	public static final OutlookItemType APPOINTMENT = new OutlookItemType(1);

	/** A contact */
	public static final OutlookItemType CONTACT = new OutlookItemType(2);

	/** A task */
	public static final OutlookItemType TASK = new OutlookItemType(3);

	/** A journal entry */
	public static final OutlookItemType JOURNAL = new OutlookItemType(4);

	/** A note */
	public static final OutlookItemType NOTE = new OutlookItemType(5);

	/** A post */
	public static final OutlookItemType POST = new OutlookItemType(6);

	/** A distribution list */
	public static final OutlookItemType DISTRIBUTION_LIST = new OutlookItemType(7);

	/** A meeting */
	public static final OutlookItemType MEETING = new OutlookItemType(500);

	/** A document */
	public static final OutlookItemType DOCUMENT = new OutlookItemType(501);

	/** A report */
	public static final OutlookItemType REPORT = new OutlookItemType(502);

	/** A task request */
	public static final OutlookItemType TASK_REQUEST = new OutlookItemType(503);

	/** A remote item */
	public static final OutlookItemType REMOTE_ITEM = new OutlookItemType(504);

	/**
	 * Private, so the constants above are the only instances; the int becomes the mTypeValue that
	 * getById reads.
	 */
	private OutlookItemType(int type) {
		super(type);
	}

	/**
	 * Gets an object instance of an {@link OutlookItemType} Enum from a
	 * integer value.
	 * 
	 * @param typeId
	 *            the type ID value
	 * @return OutlookItemType enum
	 */
	public static OutlookItemType getById(int typeId) {
		// Checks run in declaration order, and the codes are distinct, so at most one matches.
		// Example: getById(502) fails the eight checks for codes 0 to 7, then MEETING and
		// DOCUMENT, and returns REPORT.
		if (MAIL.mTypeValue == typeId) {
			return MAIL;
		} else if (APPOINTMENT.mTypeValue == typeId) {
			return APPOINTMENT;
		} else if (CONTACT.mTypeValue == typeId) {
			return CONTACT;
		} else if (TASK.mTypeValue == typeId) {
			return TASK;
		} else if (JOURNAL.mTypeValue == typeId) {
			return JOURNAL;
		} else if (NOTE.mTypeValue == typeId) {
			return NOTE;
		} else if (POST.mTypeValue == typeId) {
			return POST;
		} else if (DISTRIBUTION_LIST.mTypeValue == typeId) {
			return DISTRIBUTION_LIST;
		} else if (MEETING.mTypeValue == typeId) {
			return MEETING;
		} else if (DOCUMENT.mTypeValue == typeId) {
			return DOCUMENT;
		} else if (REPORT.mTypeValue == typeId) {
			return REPORT;
		} else if (TASK_REQUEST.mTypeValue == typeId) {
			return TASK_REQUEST;
		} else if (REMOTE_ITEM.mTypeValue == typeId) {
			return REMOTE_ITEM;
		}
		// Any code not listed gives null, -1 included, since UNKNOWN is never compared; callers
		// must handle null.
		return null;
	}

	/**
	 * Each is* predicate compares this instance with one constant through the two-argument equals
	 * inherited from AbstractType.
	 */
	public boolean isMail() {
		return equals(this, MAIL);
	}

	public boolean isAppointment() {
		return equals(this, APPOINTMENT);
	}

	public boolean isContact() {
		return equals(this, CONTACT);
	}

	public boolean isTask() {
		return equals(this, TASK);
	}

	public boolean isJournal() {
		return equals(this, JOURNAL);
	}

	public boolean isNote() {
		return equals(this, NOTE);
	}

	public boolean isPost() {
		return equals(this, POST);
	}

	public boolean isDistributionList() {
		return equals(this, DISTRIBUTION_LIST);
	}

	public boolean isMeeting() {
		return equals(this, MEETING);
	}

	public boolean isDocument() {
		return equals(this, DOCUMENT);
	}

	public boolean isReport() {
		return equals(this, REPORT);
	}

	public boolean isTaskRequest() {
		return equals(this, TASK_REQUEST);
	}

	public boolean isRemoteItem() {
		return equals(this, REMOTE_ITEM);
	}

}
