/*
 * Creates task request items in a folder by message class and checks that each can hand out its
 * associated task. Passing false returns the task without adding it to the tasks folder; passing
 * true adds it once, and a later call with true returns that same saved task. The accept, decline
 * and update kinds are wrapped by their own subclasses and behave the same way.
 */
package com.garrelio.connector.ms.outlook.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ImportanceType;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.util.ObjectClass;

public class OutlookTaskRequestTest extends OutlookTestCase {
	private static String subject(OutlookTask task) {
		return task.getDispatch().invokeGetter("Subject").getString();
	}

	@Test
	public void givesTheAssociatedTask() {
		OutlookFolder inbox = folder(6);
		OutlookFolder tasks = folder(13);
		OutlookTaskRequest request = (OutlookTaskRequest) add(inbox, "IPM.TaskRequest");
		request.setSubject("Write the report");
		request.setBody("By Friday");
		request.setImportance(ImportanceType.HIGH);
		request.save();

		OutlookTaskRequest again = (OutlookTaskRequest) inbox.getItems().getItemById(request.getItemId());
		assertEquals(OutlookItemType.TASK_REQUEST, again.getType());
		assertEquals("Write the report", again.getSubject());
		assertEquals(ImportanceType.HIGH, again.getImportance());
		// Without adding it, the task stays out of the Tasks folder.
		OutlookTask task = again.getAssociatedTask(false);
		assertEquals("Write the report", subject(task));
		// The task fetched without adding also carries an empty entry id.
		assertEquals("", task.getEntryId());
		// The count of 0 relies on the folder holding no tasks when the test begins.
		assertEquals(0, tasks.getItems().size());
		OutlookTask added = again.getAssociatedTask(true);
		// The added task takes over the request's body as well as its subject.
		assertEquals("By Friday", added.getDispatch().invokeGetter("Body").getString());
		assertEquals(1, tasks.getItems().size());
		// A second call with true returns the same saved task, so the folder still holds just one.
		assertEquals(added.getEntryId(), again.getAssociatedTask(true).getEntryId());
		assertEquals(1, tasks.getItems().size());

		// The accept, decline and update kinds carry their task too.
		String[] kinds = {"IPM.TaskRequest.Accept", "IPM.TaskRequest.Decline", "IPM.TaskRequest.Update"};
		ObjectClass[] classes = {ObjectClass.TASK_REQUEST_ACCEPT, ObjectClass.TASK_REQUEST_DECLINE, ObjectClass.TASK_REQUEST_UPDATE};
		for (int n = 0; n < kinds.length; n++) {
			Dispatch dispatch = add(inbox, kinds[n]).getDispatch();
			// The raw Class number of each new item matches the type value of its ObjectClass
			// constant.
			assertEquals(classes[n].getTypeValue(), dispatch.invokeGetter("Class").getInt());
			// Each dispatch is wrapped directly by its subclass constructor rather than through a
			// factory lookup.
			OutlookTaskRequest kind = n == 0 ? new OutlookTaskRequestAccept(dispatch)
					: n == 1 ? new OutlookTaskRequestDecline(dispatch) : new OutlookTaskRequestUpdate(dispatch);
			kind.setSubject("Answer " + n);
			assertEquals(kinds[n], kind.getMessageClass());
			assertEquals("Answer " + n, subject(kind.getAssociatedTask(true)));
		}
		// The first request's task plus one for each of the three kinds makes four.
		assertEquals(4, tasks.getItems().size());

		// A negative number has no Sensitivity constant, so the getter returns null.
		again.getDispatch().invokeSetter("Sensitivity", ComUtil.createVariant(again.getDispatch(), -3));
		assertNull(again.getSensitivity());
	}
}
