package time;

import timebase.DatePartBase;

/** Adapter for a date library's period: the years, months and days between two dates. */
public final class DatePartCalculator extends DatePartBase {
    public DatePartCalculator(CalendarDate start, CalendarDate end, DatePattern type) {
        super(start.date, end.date, type);
    }
}
