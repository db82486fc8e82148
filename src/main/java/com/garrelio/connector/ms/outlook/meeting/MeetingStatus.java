/*
 * Meeting status constants with gaps in their codes: 0, 1, 3 and 5. getById maps a code back to
 * its constant, and the isX methods test which one an instance is.
 */
package com.garrelio.connector.ms.outlook.meeting;

import com.garrelio.util.AbstractType;

public class MeetingStatus extends AbstractType{
	
	public static final MeetingStatus NON_MEETING 			= new MeetingStatus(0);
	public static final MeetingStatus MEETING 				= new MeetingStatus(1);
	public static final MeetingStatus MEETING_RECEIVED 		= new MeetingStatus(3);
	public static final MeetingStatus MEETING_CANCELED 		= new MeetingStatus(5);
	
	private MeetingStatus(int typeValue) {
		super(typeValue);
	}
	
	/**
	 * Tries the four codes in order. Because of the gaps, ids 2 and 4 return null, as does
	 * anything negative or above 5.
	 */
	public static MeetingStatus getById(int id) {
		if(NON_MEETING.getTypeValue() == id) 
			return NON_MEETING;
		if(MEETING.getTypeValue() == id) 
			return MEETING;
		if(MEETING_RECEIVED.getTypeValue() == id) 
			return MEETING_RECEIVED;		
		if(MEETING_CANCELED.getTypeValue() == id) 
			return MEETING_CANCELED;		
		return null;
	}	
	
	/**
	 * The predicates compare through the inherited equals against the shared constant instances.
	 */
	public boolean isNonMeeting(){
		return equals(this, NON_MEETING);
	}
	
	public boolean isMeeting(){
		return equals(this, MEETING);
	}
	
	public boolean isMeetingReceived(){
		return equals(this, MEETING_RECEIVED);
	}
	
	public boolean isMeetingCanceled(){
		return equals(this, MEETING_CANCELED);
	}
	
}
