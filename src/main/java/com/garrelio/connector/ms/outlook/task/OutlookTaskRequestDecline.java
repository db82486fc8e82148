/*
 * Wraps a task-request decline item and inherits every accessor, getType and createInstance
 * unchanged.
 */
package com.garrelio.connector.ms.outlook.task;

import com.garrelio.connector.com.Dispatch;

/**
 * Represents a task-request decline item.
 */
public class OutlookTaskRequestDecline extends OutlookTaskRequest {
    public OutlookTaskRequestDecline(Dispatch dispatch) {
        super(dispatch);
    }
}
