/*
 * Part of the stand-in for Outlook (see README): a distribution list.
 */
package stub.outlook;

import java.util.zip.CRC32;

/**
 * A distribution list (olDistributionList): its name is its subject, and its members are
 * recipients, each added once, that must be resolved to be added.
 */
public class DistListItem extends StandardItem {
    private Recipients members = new Recipients(application, this);

    public DistListItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
    }

    protected void copyState(Item from) {
        super.copyState(from);
        members = ((DistListItem) from).members.copyFor(this);
    }

    public String DLName() {
        return text("Subject");
    }

    public void putDLName(String name) {
        prop("Subject", name);
    }

    public int MemberCount() {
        return members.Count();
    }

    /** The member at a one-based index. */
    public Recipient GetMember(int index) {
        return item(members.list, index);
    }

    /** The CRC-32 of the members' entry IDs. */
    public int CheckSum() {
        CRC32 crc = new CRC32();
        for (Recipient member : members.list) {
            crc.update(member.EntryID().getBytes());
        }
        return (int) crc.getValue();
    }

    public void AddMember(Recipient recipient) {
        if (!recipient.Resolved()) throw failed("The recipient " + recipient.Name() + " is not resolved.");
        if (indexOf(recipient) < 0) members.list.add(recipient.copyFor(members));
        saved = false;
    }

    public void AddMembers(Recipients recipients) {
        for (Recipient recipient : recipients.list) {
            AddMember(recipient);
        }
    }

    public void RemoveMember(Recipient recipient) {
        int index = indexOf(recipient);
        if (index >= 0) members.list.remove(index);
        saved = false;
    }

    public void RemoveMembers(Recipients recipients) {
        for (Recipient recipient : recipients.list) {
            RemoveMember(recipient);
        }
    }

    /** The index in the list of the member with the recipient's entry; -1 when none has it. */
    private int indexOf(Recipient recipient) {
        for (int n = 0; n < members.list.size(); n++) {
            if (members.list.get(n).EntryID().equals(recipient.EntryID())) return n;
        }
        return -1;
    }
}
