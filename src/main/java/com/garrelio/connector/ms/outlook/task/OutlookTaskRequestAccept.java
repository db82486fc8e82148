/*
 * Wraps a task-request accept item and inherits every accessor, getType and createInstance
 * unchanged.
 */
package com.garrelio.connector.ms.outlook.task;

import com.garrelio.connector.com.Dispatch;

/**
 * Represents a task-request accept item.
 */
public class OutlookTaskRequestAccept extends OutlookTaskRequest {
    public OutlookTaskRequestAccept(Dispatch dispatch) {
        super(dispatch);
    }
}
