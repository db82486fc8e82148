/*
 * Posts an item into a folder and checks how the post's HTML and plain bodies convert into each
 * other, what posting fills in (sender, sent and received times), and how reply and forward turn
 * it into unsaved mail items. It also covers clearing the conversation index, ACLs, the categories
 * dialog and an unknown body-format number.
 */
package com.garrelio.connector.ms.outlook.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ImportanceType;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.mail.BodyFormat;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.recipient.RecipientsCollection;

public class OutlookPostTest extends OutlookTestCase {
	private static RecipientsCollection recipients(OutlookMail mail) {
		return new RecipientsCollection(OutlookItemType.MAIL, mail.getDispatch().invokeGetter("Recipients").getDispatch());
	}

	@Test
	public void postsRepliesAndForwards() {
		OutlookFolder inbox = folder(6);
		OutlookPost post = (OutlookPost) inbox.createItem(ItemType.POST);
		post.setSubject("Lunch");
		post.setImportance(ImportanceType.HIGH);
		Date expiry = new Date(1900000000000L);
		post.setExpiryTime(expiry);
		post.setHTMLBody("<p>Friday &amp; noon</p>");
		// The plain body is derived from the HTML: tags drop, &amp; turns into &, and a CRLF ends
		// the paragraph.
		assertEquals("Friday & noon\r\n", post.getBody());
		assertEquals(BodyFormat.HTML, post.getBodyFormat());
		post.setBody("Friday <noon>");
		// Going the other way, setting the plain body escapes < and > into entities in the HTML
		// body.
		assertTrue(post.getHTMLBody().contains("Friday &lt;noon&gt;"));
		// The sender name is empty until the item is posted.
		assertEquals("", post.getSenderName());
		post.post();
		assertTrue(post.isSaved());

		OutlookPost again = (OutlookPost) inbox.getItems().getItemById(post.getItemId());
		assertEquals("Lunch", again.getSubject());
		assertEquals("Lunch", again.getConversationTopic());
		assertEquals(ImportanceType.HIGH, again.getImportance());
		assertEquals(expiry, again.getExpiryTime());
		assertEquals("Friday <noon>", again.getBody());
		String sender = again.getSenderName();
		assertFalse(sender.isEmpty());
		// Posting stamps the sent and received times with the same value.
		assertEquals(again.getSentOn(), again.getReceivedTime());
		assertFalse(again.getSentOn().after(new Date()));

		OutlookMail reply = again.reply();
		assertEquals(OutlookItemType.MAIL, reply.getType());
		assertEquals("RE: Lunch", reply.getDispatch().invokeGetter("Subject").getString());
		// The reply is addressed to the post's sender, and its body ends with the quoted subject
		// header and the original text.
		assertEquals(sender, recipients(reply).getItem(0).getName());
		assertTrue(reply.getDispatch().invokeGetter("Body").getString().endsWith("Subject: Lunch\r\n\r\nFriday <noon>"));
		assertEquals("Drafts", reply.getParentFolder().getDispatch().invokeGetter("Name").getString());
		// The reply sits in Drafts but has an empty entry id, since it has not been saved.
		assertEquals("", reply.getEntryId());
		OutlookMail forward = again.forward();
		assertEquals("FW: Lunch", forward.getDispatch().invokeGetter("Subject").getString());
		assertEquals(0, recipients(forward).getCount());
		// create picks the wrapper class from the dispatch, so a forward's dispatch maps back to
		// OutlookMail.
		assertTrue(OutlookItem.create(forward.getDispatch()) instanceof OutlookMail);
		// A subject that has the prefix already keeps it once.
		again.setSubject("re: Lunch");
		// The prefix check ignores case, so "re: Lunch" gets no second "RE: ".
		assertEquals("re: Lunch", again.reply().getDispatch().invokeGetter("Subject").getString());

		// The stored conversation index is 44 characters long; clearing it leaves an empty string.
		assertEquals(44, again.getConversationIndex().length());
		again.clearConversationIndex();
		assertEquals("", again.getConversationIndex());
		assertFalse(again.setACLs());
		again.setCategories("Food");
		// Showing the dialog leaves the categories set just before it unchanged.
		again.showCategoriesDialog();
		assertEquals("Food", again.getCategories());

		again.getDispatch().invokeSetter("BodyFormat", ComUtil.createVariant(again.getDispatch(), 9));
		assertNull(again.getBodyFormat());
	}
}
