/*
 * Part of the stand-in for Outlook (see README): a journal entry.
 */
package stub.outlook;

import java.util.Date;

import stub.Var;

/**
 * A journal entry (olJournal): it starts when it is made, its end follows its start and duration
 * (in minutes), and its timer adds the minutes it runs to the duration. Its recipients are the
 * contacts it is about; it has no sender.
 */
public class JournalItem extends RecipientItem {
    /** When the running timer started; NO_DATE while it is stopped. */
    private double timerStarted = Var.NO_DATE;

    public JournalItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
        double now = Var.toDays(new Date());
        props("Type", "", "ContactNames", "", "Start", Var.date(now), "End", Var.date(now), "Duration", 0,
                "DocPosted", false, "DocPrinted", false, "DocRouted", false, "DocSaved", false);
    }

    protected void copyState(Item from) {
        super.copyState(from);
        timerStarted = ((JournalItem) from).timerStarted;
    }

    protected void changed(String name) {
        super.changed(name);
        double start = prop("Start").toDouble();
        if (name.equalsIgnoreCase("Start") || name.equalsIgnoreCase("Duration")) {
            prop("End", Var.date(start + number("Duration") / 1440.0));
        } else if (name.equalsIgnoreCase("End")) {
            prop("Duration", Integer.valueOf((int) Math.round((prop("End").toDouble() - start) * 1440)));
        }
    }

    public void StartTimer() {
        if (timerStarted == Var.NO_DATE) timerStarted = Var.toDays(new Date());
    }

    /** Stops the timer, adding the minutes it ran, to the nearest, to the duration. */
    public void StopTimer() {
        if (timerStarted == Var.NO_DATE) return;
        long minutes = Math.round((Var.toDays(new Date()) - timerStarted) * 1440);
        timerStarted = Var.NO_DATE;
        prop("Duration", Integer.valueOf(number("Duration") + (int) minutes));
        changed("Duration");
    }

    /** A new mail to the sender: a journal entry has none. */
    public MailItem Reply() {
        return answer("RE: ", "");
    }

    /** A new mail to the entry's recipients. */
    public MailItem ReplyAll() {
        MailItem mail = answer("RE: ", "");
        for (Recipient recipient : recipients.list) {
            mail.recipients.list.add(recipient.copyFor(mail.recipients));
        }
        return mail;
    }

    public MailItem Forward() {
        return answer("FW: ", "");
    }
}
