/*
 * Wraps a task-request update item and inherits every accessor, getType and createInstance
 * unchanged.
 */
package com.garrelio.connector.ms.outlook.task;

import com.garrelio.connector.com.Dispatch;

/**
 * Represents a task-request update item.
 */
public class OutlookTaskRequestUpdate extends OutlookTaskRequest {
    public OutlookTaskRequestUpdate(Dispatch dispatch) {
        super(dispatch);
    }
}
