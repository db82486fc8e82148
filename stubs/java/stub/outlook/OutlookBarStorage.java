/*
 * Part of the stand-in for Outlook (see README): the contents of the Outlook bar.
 */
package stub.outlook;

/**
 * The contents of the Outlook bar (olOutlookBarStorage): the profile's bar groups, the same in
 * every explorer.
 */
public class OutlookBarStorage extends OutlookObject {
    final OutlookBarGroups groups = new OutlookBarGroups(this);

    OutlookBarStorage(Application application) {
        super(application, 64, application);
    }

    public OutlookBarGroups Groups() {
        return groups;
    }
}
