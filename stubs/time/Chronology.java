package time;

import org.joda.time.DateTimeField;

/** Adapter for a date library's calendar system; hands on to joda-time's Chronology. */
public final class Chronology {
    private final org.joda.time.Chronology chronology;

    Chronology(org.joda.time.Chronology chronology) {
        this.chronology = chronology;
    }

    public DateTimeField dayOfMonth() {
        return chronology.dayOfMonth();
    }

    public DateTimeField year() {
        return chronology.year();
    }

    public DateTimeField monthOfYear() {
        return chronology.monthOfYear();
    }
}
