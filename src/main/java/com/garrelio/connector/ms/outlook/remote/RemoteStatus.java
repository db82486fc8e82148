package com.garrelio.connector.ms.outlook.remote;

import com.garrelio.util.AbstractType;

/**
 * How an item left on the server is to be downloaded, with Outlook's OlRemoteStatus values.
 */
public class RemoteStatus extends AbstractType {

	/** No remote status. */
	public static final RemoteStatus NONE = new RemoteStatus(0);

	/** Not marked. */
	public static final RemoteStatus UNMARKED = new RemoteStatus(1);

	/** Marked to be downloaded. */
	public static final RemoteStatus MARKED_FOR_DOWNLOAD = new RemoteStatus(2);

	/** Marked to be copied. */
	public static final RemoteStatus MARKED_FOR_COPY = new RemoteStatus(3);

	/** Marked to be deleted. */
	public static final RemoteStatus MARKED_FOR_DELETE = new RemoteStatus(4);

	/**
	 * Private, so the five constants are the only instances, and getById can return one of them.
	 */
	private RemoteStatus(final int typeValue) {
		super(typeValue);
	}

	/**
	 * Returns the constant of the value, or null for a value no constant has.
	 */
	public static RemoteStatus getById(final int typeValue) {
		// A value outside 0 to 4 gives null, so callers must check.
		if (NONE.mTypeValue == typeValue) {
			return NONE;
		}
		if (UNMARKED.mTypeValue == typeValue) {
			return UNMARKED;
		}
		if (MARKED_FOR_DOWNLOAD.mTypeValue == typeValue) {
			return MARKED_FOR_DOWNLOAD;
		}
		if (MARKED_FOR_COPY.mTypeValue == typeValue) {
			return MARKED_FOR_COPY;
		}
		if (MARKED_FOR_DELETE.mTypeValue == typeValue) {
			return MARKED_FOR_DELETE;
		}
		return null;
	}

	/**
	 * Matches by class and value through AbstractType.equals.
	 */
	public boolean isNone() {
		return AbstractType.equals(this, NONE);
	}

	public boolean isUnmarked() {
		return AbstractType.equals(this, UNMARKED);
	}

	public boolean isMarkedForDownload() {
		return AbstractType.equals(this, MARKED_FOR_DOWNLOAD);
	}

	public boolean isMarkedForCopy() {
		return AbstractType.equals(this, MARKED_FOR_COPY);
	}

	public boolean isMarkedForDelete() {
		return AbstractType.equals(this, MARKED_FOR_DELETE);
	}
}
