/*
 * Each body string becomes a new note that is filled and saved into the folder. The folder's items
 * are then read back through an iterator and printed, and the Outlook session is disposed even
 * when a step throws.
 */
import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ItemsIterator;
import com.garrelio.connector.ms.outlook.note.OutlookNote;

/**
 * Connects to Outlook, creates two notes in the default notes folder and lists the notes there.
 */
public class NotesExample {
	public static void main(String[] args) {
		Outlook outlook = new Outlook();
		try {
			OutlookFolder notes = outlook.getDefaultFolder(FolderType.NOTES);
			// Each string holds a first line, a newline, then more text, so two strings give two
			// notes.
			String[] bodies = {"Shopping\nMilk, eggs and bread", "Call the garage\nThe car is due for a service"};
			for (int n = 0; n < bodies.length; n++) {
				OutlookNote note = new OutlookNote(notes);
				note.setBody(bodies[n]);
				// The body is set before save, so the stored note carries it.
				note.save();
			}
			ItemsIterator iterator = notes.getItems().iterator();
			while (iterator.hasNext()) {
				OutlookNote note = (OutlookNote) iterator.nextItem();
				System.out.println(note.getSubject() + " (" + note.getEntryId() + ")");
				// Replacing each newline with a newline plus two spaces indents every body line,
				// so "Shopping\nMilk, eggs and bread" prints as "  Shopping" and "  Milk, eggs and
				// bread".
				System.out.println("  " + note.getBody().replace("\n", "\n  "));
			}
		} finally {
			// Sits in finally, so the session is given up after a failure too.
			outlook.dispose();
		}
	}
}
