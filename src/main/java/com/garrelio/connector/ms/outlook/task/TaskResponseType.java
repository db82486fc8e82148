package com.garrelio.connector.ms.outlook.task;

import com.garrelio.util.AbstractType;

/**
 * Specifies the response type of a task request.
 */
public class TaskResponseType extends AbstractType {
    /**
     * 0 Indicates a simple task response.
     */
    public static final TaskResponseType SIMPLE = new TaskResponseType(0);      //0x00000000
    /**
     * 1 Indicates a task assignment.
     */
    public static final TaskResponseType ASSIGN = new TaskResponseType(1);      //0x00000001
    /**
     * 2 Indicates the task was accepted.
     */
    public static final TaskResponseType ACCEPT = new TaskResponseType(2);      //0x00000002
    /**
     * 3 Indicates the task was declined.
     */
    public static final TaskResponseType DECLINE = new TaskResponseType(3);     //0x00000003

    /**
     * Private, so only the four constants above ever exist and getById can return shared
     * instances.
     */
    private TaskResponseType(int aTypeValue) {
        super(aTypeValue);
    }

    /**
     * Maps 0 to 3 back to a constant by checking each in turn; any other number returns null, so
     * callers must handle null.
     */
    public static TaskResponseType getById(int id) {
        if (SIMPLE.mTypeValue == id) {
            return SIMPLE;
        }
        if (ASSIGN.mTypeValue == id) {
            return ASSIGN;
        }
        if (ACCEPT.mTypeValue == id) {
            return ACCEPT;
        }
        if (DECLINE.mTypeValue == id) {
            return DECLINE;
        }
        return null;
    }

    /**
     * Each check matches one constant only, so exactly one of them is true for any instance.
     */
    public boolean isSimple() {
        return AbstractType.equals(this, SIMPLE);
    }

    public boolean isAssign() {
        return AbstractType.equals(this, ASSIGN);
    }

    public boolean isAccept() {
        return AbstractType.equals(this, ACCEPT);
    }

    public boolean isDecline() {
        return AbstractType.equals(this, DECLINE);
    }
}
