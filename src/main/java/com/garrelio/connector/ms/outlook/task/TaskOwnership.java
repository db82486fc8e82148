/*
 * Defines a fixed set of three ownership constants with the integer values 0, 1 and 2. The
 * constructor is private, so these are the only instances, and getById maps a raw integer back to
 * one of them.
 */
package com.garrelio.connector.ms.outlook.task;

import com.garrelio.util.AbstractType;

/**
 * Specifies the ownership status of a task.
 */
public class TaskOwnership extends AbstractType {
    /**
     * 0 Indicates a new task.
     */
    public static final TaskOwnership NEW_TASK = new TaskOwnership(0);              //0x00000000
    /**
     * 1 Indicates a delegated task.
     */
    public static final TaskOwnership DELEGATED_TASK = new TaskOwnership(1);        //0x00000001
    /**
     * 2 Indicates you own the task.
     */
    public static final TaskOwnership OWN_TASK = new TaskOwnership(2);              //0x00000002

    private TaskOwnership(int aTypeValue) {
        super(aTypeValue);
    }

    /**
     * Compares the id with each constant's mTypeValue in turn and returns the first match. Any id
     * outside 0 to 2, such as 3 or -1, gives null.
     */
    public static TaskOwnership getById(int id) {
        if (NEW_TASK.mTypeValue == id) {
            return NEW_TASK;
        }
        if (DELEGATED_TASK.mTypeValue == id) {
            return DELEGATED_TASK;
        }
        if (OWN_TASK.mTypeValue == id) {
            return OWN_TASK;
        }
        return null;
    }

    /**
     * Tests identity against NEW_TASK through AbstractType.equals, just as the other two
     * predicates do with their constants.
     */
    public boolean isNewTask() {
        return AbstractType.equals(this, NEW_TASK);
    }

    public boolean isDelegatedTask() {
        return AbstractType.equals(this, DELEGATED_TASK);
    }

    public boolean isOwnTask() {
        return AbstractType.equals(this, OWN_TASK);
    }
}
