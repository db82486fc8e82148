/*
 * Part of the stand-in for Outlook (see README): a contact.
 */
package stub.outlook;

/**
 * A contact (olContact); those with an e-mail address are entries of the Contacts address list.
 */
public class ContactItem extends StandardItem {
    public ContactItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
        props("FullName", "", "Email1Address", "", "Email1AddressType", "SMTP", "Email1DisplayName", "");
    }
}
