package time;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import java.util.Date;

/** Adapter for a date library's calendar date; hands on to joda-time's LocalDate. */
public final class CalendarDate implements Comparable<CalendarDate> {
    final LocalDate date;
    public final Chronology calendarSystem;
    /** Midnight of the date in the chronology's own (UTC) time. */
    public final long millisecondsSinceEpoch;

    public CalendarDate(int year, int month, int day) {
        this(new LocalDate(year, month, day));
    }

    public CalendarDate() {
        this(new LocalDate());
    }

    private CalendarDate(LocalDate date) {
        this.date = date;
        this.calendarSystem = new Chronology(date.getChronology());
        this.millisecondsSinceEpoch = date.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis();
    }

    public static CalendarDate of(Date date) {
        return new CalendarDate(LocalDate.fromDateFields(date));
    }

    @Override
    public int compareTo(CalendarDate other) {
        return date.compareTo(other.date);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarDate && date.equals(((CalendarDate) other).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }
}
