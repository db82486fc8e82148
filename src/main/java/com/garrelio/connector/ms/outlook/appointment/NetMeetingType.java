package com.garrelio.connector.ms.outlook.appointment;

import com.garrelio.util.AbstractType;

/**
 * The type of Microsoft NetMeeting to activate.
 */
public class NetMeetingType extends AbstractType {

    /**
     * Use NetMeeting.
     */
    public final static NetMeetingType NET_MEETING = new NetMeetingType(0);

    /**
     * Use NetShow.
     */
    public final static NetMeetingType NET_SHOW = new NetMeetingType(1);

    /**
     * Use Exchange Conferencing.
     */
    public final static NetMeetingType EXCHANGE_CONFERENCING = new NetMeetingType(2);

    /**
     * Creates a new <code>NetMeetingType</code> with the specified type value.
     *
     * @param typeValue the type value to use.
     */
    private NetMeetingType(int typeValue) {
        // The private constructor keeps the instances limited to the three constants below.
        super(typeValue);
    }

    /**
     * Returns the instance of <code>NetMeetingType</code> corresponding to the specified id value.
     *
     * @param id the <code>int</code> value of the instance to retrieve.
     * @return the instance of <code>NetMeetingType</code> corresponding to the specified id value.
     */
    public static NetMeetingType getById(int id) {
        // Only 0, 1 and 2 are recognized; any other id returns null.
        if (NET_MEETING.mTypeValue == id) return NET_MEETING;
        else if (NET_SHOW.mTypeValue == id) return NET_SHOW;
        else if (EXCHANGE_CONFERENCING.mTypeValue == id) return EXCHANGE_CONFERENCING;
        return null;
    }

    /**
     * Returns <code>true</code> if the current <code>NetMeetingType</code> equals type <code>NET_MEETING</code>.
     *
     * @return <code>true</code> if the current <code>NetMeetingType</code> equals type <code>NET_MEETING</code>, otherwise return <code>false</code>.
     */
    public boolean isNetMeeting() {
        // The comparison is against the shared constant rather than a fresh instance.
        return AbstractType.equals(this, NET_MEETING);
    }

    /**
     * Returns <code>true</code> if the current <code>NetMeetingType</code> equals type <code>NET_SHOW</code>.
     *
     * @return <code>true</code> if the current <code>NetMeetingType</code> equals type <code>NET_SHOW</code>, otherwise return <code>false</code>.
     */
    public boolean isNetShow() {
        return AbstractType.equals(this, NET_SHOW);
    }

    /**
     * Returns <code>true</code> if the current <code>NetMeetingType</code> equals type <code>EXCHANGE_CONFERENCING</code>.
     *
     * @return <code>true</code> if the current <code>NetMeetingType</code> equals type <code>EXCHANGE_CONFERENCING</code>, otherwise return <code>false</code>.
     */
    public boolean isExchangeConferencing() {
        return AbstractType.equals(this, EXCHANGE_CONFERENCING);
    }
}
