package timebase;

import org.joda.time.ReadablePartial;
import org.joda.time.base.BasePeriod;

import time.DatePattern;

/** Adapter for a date library's period base; a joda-time BasePeriod whose values are kept. */
public abstract class DatePartBase extends BasePeriod {
    public final DatePattern type;
    public final int[] values;

    protected DatePartBase(ReadablePartial start, ReadablePartial end, DatePattern type) {
        super(start, end, type);
        this.type = type;
        this.values = getValues();
    }
}
