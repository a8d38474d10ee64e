package time;

import org.joda.time.PeriodType;

/**
 * Adapter for a date library's period type; a joda-time PeriodType. indices maps each of the eight
 * slots (years, months, weeks, days, hours, minutes, seconds, millis) to its place in the values,
 * -1 when the pattern lacks it.
 */
public final class DatePattern extends PeriodType {
    public static DatePattern yearMonthDay;
    public static final int monthIndex = 1;
    public static final int dayIndex = 3;

    public final int[] indices;

    public DatePattern(String name, DateFieldType[] types, int[] indices) {
        super(name, types, indices);
        this.indices = indices;
    }
}
