package com.garrelio.connector.ms.outlook.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ImportanceType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;

public class OutlookTaskRequestTest extends OutlookTestCase {
	private Dispatch session;

	@Before
	public void open() {
		session = outlook.getDispatch().invokeGetter("Session").getDispatch();
	}

	private OutlookFolder folder(int type) {
		return new OutlookFolder(session.invokeMethod("GetDefaultFolder",
				new Variant[] {ComUtil.createVariant(session, type)}).getDispatch());
	}

	private static Dispatch add(OutlookFolder folder, String messageClass) {
		Dispatch items = folder.getDispatch().invokeGetter("Items").getDispatch();
		return items.invokeMethod("Add", new Variant[] {ComUtil.createVariant(items, messageClass)}).getDispatch();
	}

	private static String subject(OutlookTask task) {
		return task.getDispatch().invokeGetter("Subject").getString();
	}

	@Test
	public void givesTheAssociatedTask() {
		OutlookFolder inbox = folder(6);
		OutlookFolder tasks = folder(13);
		OutlookTaskRequest request = (OutlookTaskRequest) OutlookItem.create(add(inbox, "IPM.TaskRequest"));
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
		assertEquals("", task.getEntryId());
		assertEquals(0, tasks.getItems().size());
		OutlookTask added = again.getAssociatedTask(true);
		assertEquals("By Friday", added.getDispatch().invokeGetter("Body").getString());
		assertEquals(1, tasks.getItems().size());
		assertEquals(added.getEntryId(), again.getAssociatedTask(true).getEntryId());
		assertEquals(1, tasks.getItems().size());

		// The accept, decline and update kinds carry their task too.
		String[] kinds = {"IPM.TaskRequest.Accept", "IPM.TaskRequest.Decline", "IPM.TaskRequest.Update"};
		int[] classes = {51, 52, 50};
		for (int n = 0; n < kinds.length; n++) {
			Dispatch dispatch = add(inbox, kinds[n]);
			assertEquals(classes[n], dispatch.invokeGetter("Class").getInt());
			OutlookTaskRequest kind = n == 0 ? new OutlookTaskRequestAccept(dispatch)
					: n == 1 ? new OutlookTaskRequestDecline(dispatch) : new OutlookTaskRequestUpdate(dispatch);
			kind.setSubject("Answer " + n);
			assertEquals(kinds[n], kind.getMessageClass());
			assertEquals("Answer " + n, subject(kind.getAssociatedTask(true)));
		}
		assertEquals(4, tasks.getItems().size());

		again.getDispatch().invokeSetter("Sensitivity", ComUtil.createVariant(again.getDispatch(), -3));
		assertNull(again.getSensitivity());
	}
}
