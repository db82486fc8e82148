/*
 * Meeting response constants whose codes start at 2, not 0: tentative 2, accepted 3, declined 4.
 */
package com.garrelio.connector.ms.outlook.meeting;

import com.garrelio.util.AbstractType;

public class MeetingResponse extends AbstractType{
	
	public static final MeetingResponse TENTATIVE	= new MeetingResponse(2);
	public static final MeetingResponse ACCEPTED 	= new MeetingResponse(3);
	public static final MeetingResponse DECLINED	= new MeetingResponse(4);
	
	private MeetingResponse(int typeValue) {
		super(typeValue);
	}
	
	/**
	 * Codes 0 and 1 match no constant, so getById(1) returns null, as does any value above 4.
	 */
	public static MeetingResponse getById(int id) {
		if(TENTATIVE.getTypeValue() == id) 
			return TENTATIVE;
		if(ACCEPTED.getTypeValue() == id) 
			return ACCEPTED;
		if(DECLINED.getTypeValue() == id) 
			return DECLINED;		
		return null;
	}	
	
	/**
	 * Each predicate compares this instance with one constant through the inherited two-argument
	 * equals.
	 */
	public boolean isTentative(){
		return equals(this, TENTATIVE);
	}
	
	public boolean isAccepted(){
		return equals(this, ACCEPTED);
	}
	
	public boolean isDeclined(){
		return equals(this, DECLINED);
	}
	
}
