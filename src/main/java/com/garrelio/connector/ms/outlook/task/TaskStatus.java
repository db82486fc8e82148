package com.garrelio.connector.ms.outlook.task;

import com.garrelio.util.AbstractType;

/**
 * Specifies the current status of a task.
 */
public class TaskStatus extends AbstractType {
    /**
     * 0 Indicates a task that has not yet started.
     */
    public static final TaskStatus NOT_STARTED = new TaskStatus(0);         //0x00000000
    /**
     * 1 Indicates a task that is currently in progress.
     */
    public static final TaskStatus IN_PROGRESS = new TaskStatus(1);         //0x00000001
    /**
     * 2 Indicates a task that has been completed.
     */
    public static final TaskStatus COMPLETE = new TaskStatus(2);            //0x00000002
    /**
     * 3 Indicates a task that is waiting.
     */
    public static final TaskStatus WAITING = new TaskStatus(3);             //0x00000003
    /**
     * 4 Indicates a task that is deferred.
     */
    public static final TaskStatus DEFERRED = new TaskStatus(4);            //0x00000004

    /**
     * Private, so only the five constants above exist and each number has exactly one instance.
     */
    private TaskStatus(int aTypeValue) {
        super(aTypeValue);
    }

    /**
     * Maps 0 to 4 back to its constant, for example 2 gives COMPLETE; anything outside that range
     * returns null rather than throwing.
     */
    public static TaskStatus getById(int id) {
        if (NOT_STARTED.mTypeValue == id) {
            return NOT_STARTED;
        }
        if (IN_PROGRESS.mTypeValue == id) {
            return IN_PROGRESS;
        }
        if (COMPLETE.mTypeValue == id) {
            return COMPLETE;
        }
        if (WAITING.mTypeValue == id) {
            return WAITING;
        }
        if (DEFERRED.mTypeValue == id) {
            return DEFERRED;
        }
        return null;
    }

    /**
     * These checks rely on AbstractType.equals, so at most one of them is true for a given status.
     */
    public boolean isNotStarted() {
        return AbstractType.equals(this, NOT_STARTED);
    }

    public boolean isInProgress() {
        return AbstractType.equals(this, IN_PROGRESS);
    }

    public boolean isComplete() {
        return AbstractType.equals(this, COMPLETE);
    }

    public boolean isWaiting() {
        return AbstractType.equals(this, WAITING);
    }

    public boolean isDeferred() {
        return AbstractType.equals(this, DEFERRED);
    }
}
