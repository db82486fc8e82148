/*
 * Part of the stand-in for Outlook (see README): the exceptions of a recurring series.
 */
package stub.outlook;

/**
 * The exceptions of a recurrence pattern (olExceptions): its occurrences that were changed or
 * deleted, in the order that happened.
 */
public class Exceptions extends OutlookObject {
    private final RecurrencePattern pattern;

    Exceptions(RecurrencePattern pattern) {
        super(pattern.application, 29, pattern);
        this.pattern = pattern;
    }

    public int Count() {
        return pattern.exceptions.size();
    }

    public RecurrenceException Item(int index) {
        return item(pattern.exceptions, index);
    }
}
