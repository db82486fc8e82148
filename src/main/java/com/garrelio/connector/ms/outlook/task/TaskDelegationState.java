package com.garrelio.connector.ms.outlook.task;

import com.garrelio.util.AbstractType;

/**
 * Specifies the current status of a delegated task.
 */
public class TaskDelegationState extends AbstractType {
    /**
     * 0 Indicates this task is not delegated.
     */
    public static final TaskDelegationState NOT_DELEGATED = new TaskDelegationState(0);       //0x00000000
    /**
     * 1 Indicates the delegation status is unknown.
     */
    public static final TaskDelegationState UNKNOWN = new TaskDelegationState(1);            //0x00000001
    /**
     * 2 Indicates this task was accepted by the recipient.
     */
    public static final TaskDelegationState ACCEPTED = new TaskDelegationState(2);           //0x00000002
    /**
     * 3 Indicates this task was declined by the recipient.
     */
    public static final TaskDelegationState DECLINED = new TaskDelegationState(3);           //0x00000003

    /**
     * Private, so the four constants above are the only instances and identity comparison holds.
     */
    private TaskDelegationState(int aTypeValue) {
        super(aTypeValue);
    }

    /**
     * Maps a raw number back to its shared constant; any value other than 0 to 3 gives null, for
     * example 7 returns null.
     */
    public static TaskDelegationState getById(int id) {
        if (NOT_DELEGATED.mTypeValue == id) {
            return NOT_DELEGATED;
        }
        if (UNKNOWN.mTypeValue == id) {
            return UNKNOWN;
        }
        if (ACCEPTED.mTypeValue == id) {
            return ACCEPTED;
        }
        if (DECLINED.mTypeValue == id) {
            return DECLINED;
        }
        return null;
    }

    public boolean isNotDelegated() {
        // Compares through AbstractType.equals, so each check is true for exactly one constant.
        return AbstractType.equals(this, NOT_DELEGATED);
    }

    public boolean isUnknown() {
        return AbstractType.equals(this, UNKNOWN);
    }

    public boolean isAccepted() {
        return AbstractType.equals(this, ACCEPTED);
    }

    public boolean isDeclined() {
        return AbstractType.equals(this, DECLINED);
    }
}
