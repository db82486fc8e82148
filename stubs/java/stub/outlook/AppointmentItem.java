/*
 * Part of the stand-in for Outlook (see README): an appointment.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stub.Var;

/**
 * An appointment (olAppointment): its time, busy status and recurrence. A new one starts at the
 * next half hour and lasts 30 minutes. An occurrence of a recurring series is an appointment that
 * knows its series and the date it has in the pattern; saving or deleting it makes an exception
 * of the series and saves the series.
 */
public class AppointmentItem extends RecipientItem {
    /** The recurrence pattern of a series; null until GetRecurrencePattern is called. */
    RecurrencePattern pattern;
    /** For an occurrence: its series and its start in the pattern. */
    AppointmentItem series;
    double originalDate;

    public AppointmentItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
        double start = Math.ceil(Var.toDays(new Date()) * 48) / 48;
        // olBusy
        props("Start", Var.date(start), "End", Var.date(start + 1 / 48.0), "BusyStatus", 2);
    }

    protected void copyState(Item from) {
        super.copyState(from);
        AppointmentItem appointment = (AppointmentItem) from;
        pattern = appointment.pattern == null ? null : appointment.pattern.copyFor(this);
        series = appointment.series;
        originalDate = appointment.originalDate;
    }

    double start() {
        return prop("Start").toDouble();
    }

    double end() {
        return prop("End").toDouble();
    }

    /** Moving the start keeps the duration. */
    public void putStart(double start) {
        double duration = end() - start();
        prop("Start", Var.date(start));
        prop("End", Var.date(start + duration));
    }

    /** The minutes from start to end. */
    public int Duration() {
        return (int) Math.round((end() - start()) * 1440);
    }

    public boolean IsRecurring() {
        return pattern != null || series != null;
    }

    /** The OlRecurrenceState: not recurring, the series, an occurrence or an exception. */
    public int RecurrenceState() {
        if (series != null) return series.pattern.exceptionOn(originalDate) != null ? 3 : 2;
        return pattern != null ? 1 : 0;
    }

    /** The pattern of the series, made the first time from the appointment's start and end. */
    public RecurrencePattern GetRecurrencePattern() {
        if (series != null) return series.pattern;
        if (pattern == null) {
            pattern = new RecurrencePattern(this);
            changed("IsRecurring");
        }
        return pattern;
    }

    public void Save() {
        if (series == null) {
            super.Save();
            return;
        }
        AppointmentItem exception = (AppointmentItem) duplicate();
        series.pattern.except(originalDate, exception);
        series.Save();
        saved = true;
    }

    public void Delete() {
        if (series == null) {
            super.Delete();
            return;
        }
        series.pattern.except(originalDate, null);
        series.Save();
    }

    /** The spans (start, end, busy status) the appointment takes up between two dates. */
    List<double[]> spans(double from, double to) {
        List<double[]> spans = new ArrayList<double[]>();
        if (pattern == null) {
            spans.add(new double[] {start(), end(), number("BusyStatus")});
            return spans;
        }
        for (RecurrenceException exception : pattern.exceptions) {
            if (exception.appointment != null) spans.addAll(exception.appointment.spans(from, to));
        }
        for (double day = Math.floor(from) - 1; day < to; day++) {
            if (pattern.yields(day) && pattern.exceptionOn(day + pattern.startTime()) == null) {
                double start = day + pattern.startTime();
                spans.add(new double[] {start, start + pattern.number("Duration") / 1440.0, number("BusyStatus")});
            }
        }
        return spans;
    }

    /**
     * Free/busy for 30 days from the midnight of the start date, one character for each
     * minPerChar minutes, from the appointments of the Calendar folder: '0' free and '1' busy, or
     * in the complete form the highest OlBusyStatus of the slot.
     */
    static String freeBusy(Namespace session, double start, int minPerChar, boolean complete) {
        if (minPerChar <= 0) throw failed("The value of MinPerChar is not valid.");
        long from = Math.round(Math.floor(start) * 1440);
        int[] slots = new int[30 * 1440 / minPerChar];
        for (Item item : session.GetDefaultFolder(9).items) {
            if (!(item instanceof AppointmentItem)) continue;
            for (double[] span : ((AppointmentItem) item).spans(from / 1440.0, from / 1440.0 + 30)) {
                long begin = Math.round(span[0] * 1440) - from, end = Math.round(span[1] * 1440) - from;
                for (int n = (int) Math.max(0, begin / minPerChar); n < slots.length && (long) n * minPerChar < end; n++) {
                    slots[n] = Math.max(slots[n], (int) span[2]);
                }
            }
        }
        StringBuilder text = new StringBuilder();
        for (int status : slots) {
            text.append(complete ? status : Math.min(status, 1));
        }
        return text.toString();
    }
}
