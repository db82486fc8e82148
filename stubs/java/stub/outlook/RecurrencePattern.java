/*
 * Part of the stand-in for Outlook (see README): the recurrence pattern of an appointment.
 */
package stub.outlook;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import stub.Var;

/**
 * The recurrence pattern of a series (olRecurrencePattern), part of its appointment's state. A new
 * one repeats the appointment weekly on its weekday with no end; StartTime and EndTime are times of
 * day. Setting Occurrences sets the end date and setting PatternEndDate counts the occurrences;
 * changing the pattern keeps the count and moves the appointment to the first occurrence.
 */
public class RecurrencePattern extends OutlookObject {
    private static final LocalDate OLE_EPOCH = LocalDate.of(1899, 12, 30);
    /** How far the pattern is searched for occurrences: 100 years. */
    private static final int SEARCHED_DAYS = 36525;

    private final AppointmentItem owner;
    /** The occurrences that were changed or deleted. */
    final List<RecurrenceException> exceptions = new ArrayList<RecurrenceException>();

    RecurrencePattern(AppointmentItem owner) {
        super(owner.application, 28, owner);
        this.owner = owner;
        double start = owner.start();
        LocalDate day = date(start);
        props("RecurrenceType", 1, "Interval", 1, "DayOfWeekMask", mask(day), "DayOfMonth", day.getDayOfMonth(),
                "MonthOfYear", day.getMonthValue(), "Instance", (day.getDayOfMonth() + 6) / 7,
                "PatternStartDate", Var.date(Math.floor(start)), "PatternEndDate", Var.date(Var.NO_DATE), "NoEndDate", true,
                "Occurrences", 0, "StartTime", Var.date(start - Math.floor(start)),
                "EndTime", Var.date(owner.end() - Math.floor(owner.end())), "Duration", owner.Duration(), "Regenerate", false);
    }

    /** The same pattern and exceptions, for a copy of the appointment. */
    RecurrencePattern copyFor(AppointmentItem owner) {
        RecurrencePattern copy = new RecurrencePattern(owner);
        copy.copyProps(this);
        for (RecurrenceException exception : exceptions) {
            copy.exceptions.add(exception.copyFor(copy, owner));
        }
        return copy;
    }

    private static LocalDate date(double days) {
        return OLE_EPOCH.plusDays((long) Math.floor(days));
    }

    /** The DayOfWeekMask bit of the day: Sunday 1, Monday 2, ... Saturday 64. */
    private static int mask(LocalDate day) {
        return 1 << (day.getDayOfWeek().getValue() % 7);
    }

    double startTime() {
        return prop("StartTime").toDouble();
    }

    private double day(String name) {
        return Math.floor(prop(name).toDouble());
    }

    /** Tells whether the pattern has an occurrence on the day, within its start and end. */
    boolean yields(double day) {
        return day >= day("PatternStartDate") && (flag("NoEndDate") || day <= day("PatternEndDate")) && repeats(day);
    }

    /** Tells whether the day is one the pattern repeats on, its end left aside. */
    private boolean repeats(double day) {
        LocalDate d = date(day), start = date(day("PatternStartDate"));
        int interval = Math.max(1, number("Interval"));
        long months = ChronoUnit.MONTHS.between(start.withDayOfMonth(1), d.withDayOfMonth(1));
        switch (number("RecurrenceType")) {
            case 0: return ChronoUnit.DAYS.between(start, d) % interval == 0;
            case 1: {
                long weeks = ChronoUnit.WEEKS.between(sunday(start), sunday(d));
                return weeks % interval == 0 && (number("DayOfWeekMask") & mask(d)) != 0;
            }
            case 2: return months % interval == 0 && d.getDayOfMonth() == Math.min(number("DayOfMonth"), d.lengthOfMonth());
            case 3: return months % interval == 0 && d.equals(nth(d));
            case 5: return (months / 12) % interval == 0 && d.getMonthValue() == number("MonthOfYear")
                    && d.getDayOfMonth() == Math.min(number("DayOfMonth"), d.lengthOfMonth());
            case 6: return d.getMonthValue() == number("MonthOfYear") && d.equals(nth(d));
            default: return false;
        }
    }

    private static LocalDate sunday(LocalDate day) {
        return day.minusDays(day.getDayOfWeek().getValue() % 7);
    }

    /** The Instance-th day of the DayOfWeekMask in the day's month; Instance 5 is the last. */
    private LocalDate nth(LocalDate day) {
        List<LocalDate> days = new ArrayList<LocalDate>();
        for (LocalDate d = day.withDayOfMonth(1); d.getMonth() == day.getMonth(); d = d.plusDays(1)) {
            if ((number("DayOfWeekMask") & mask(d)) != 0) days.add(d);
        }
        int instance = number("Instance");
        if (days.isEmpty() || instance < 1) return null;
        if (instance >= 5) return days.get(days.size() - 1);
        return instance <= days.size() ? days.get(instance - 1) : null;
    }

    /** The day of the n-th occurrence from the pattern start; NO_DATE when there is none. */
    private double occurrence(int n) {
        if (n < 1) return Var.NO_DATE;
        double day = day("PatternStartDate");
        for (int found = 0, searched = 0; searched < SEARCHED_DAYS; day++, searched++) {
            if (repeats(day) && ++found == n) return day;
        }
        return Var.NO_DATE;
    }

    public void putOccurrences(int count) {
        prop("Occurrences", count);
        prop("NoEndDate", false);
        prop("PatternEndDate", Var.date(occurrence(count)));
    }

    public void putPatternEndDate(double end) {
        int count = 0;
        for (double day = day("PatternStartDate"); day <= Math.floor(end); day++) {
            if (repeats(day)) count++;
        }
        prop("PatternEndDate", Var.date(Math.floor(end)));
        prop("NoEndDate", false);
        prop("Occurrences", count);
    }

    public void putNoEndDate(boolean noEnd) {
        prop("NoEndDate", noEnd);
        if (noEnd) prop("PatternEndDate", Var.date(Var.NO_DATE));
    }

    /** The time of day of the start; the end keeps the duration. */
    public void putStartTime(double time) {
        prop("StartTime", Var.date(time - Math.floor(time)));
        putDuration(number("Duration"));
    }

    public void putEndTime(double time) {
        double end = time - Math.floor(time);
        prop("EndTime", Var.date(end));
        prop("Duration", (int) Math.round(((end - startTime() + 1) % 1) * 1440));
    }

    public void putDuration(int minutes) {
        prop("Duration", minutes);
        prop("EndTime", Var.date((startTime() + minutes / 1440.0) % 1));
    }

    /** Keeps the count of a pattern that ends, and moves the appointment to the first occurrence. */
    protected void changed(String name) {
        if (!flag("NoEndDate") && !name.equalsIgnoreCase("PatternEndDate")) {
            prop("PatternEndDate", Var.date(occurrence(number("Occurrences"))));
        }
        double first = occurrence(1);
        if (first != Var.NO_DATE) {
            double start = first + startTime();
            owner.prop("Start", Var.date(start));
            owner.prop("End", Var.date(start + number("Duration") / 1440.0));
        }
        owner.changed("RecurrencePattern");
    }

    public Exceptions Exceptions() {
        return new Exceptions(this);
    }

    /** The exception of the occurrence whose original start is on the day of the date; null when none. */
    RecurrenceException exceptionOn(double date) {
        for (RecurrenceException exception : exceptions) {
            if (Math.floor(exception.originalDate) == Math.floor(date)) return exception;
        }
        return null;
    }

    /** Records an occurrence as changed (to the appointment given) or deleted (null). */
    void except(double originalDate, AppointmentItem appointment) {
        RecurrenceException exception = exceptionOn(originalDate);
        if (exception != null) exceptions.remove(exception);
        exceptions.add(new RecurrenceException(this, originalDate, appointment));
        owner.changed("RecurrencePattern");
    }

    /** The occurrence on the date's day: the changed one, or a new one at the pattern's times. */
    public AppointmentItem GetOccurrence(double date) {
        double day = Math.floor(date);
        RecurrenceException exception = exceptionOn(day);
        if (exception == null && !yields(day) || exception != null && exception.appointment == null) {
            throw failed("You changed one of the recurrences of this item, and this instance no longer exists.");
        }
        AppointmentItem occurrence = (AppointmentItem) (exception != null ? exception.appointment : owner).duplicate();
        occurrence.pattern = null;
        occurrence.series = owner;
        occurrence.saved = true;
        if (exception == null) {
            occurrence.originalDate = day + startTime();
            occurrence.prop("Start", Var.date(occurrence.originalDate));
            occurrence.prop("End", Var.date(occurrence.originalDate + number("Duration") / 1440.0));
        }
        return occurrence;
    }
}
