package time;

import org.joda.time.DurationField;
import org.joda.time.DurationFieldType;

/** Adapter for a date library's duration field types; hands on to joda-time's. */
public final class DateFieldType extends DurationFieldType {
    public static final DateFieldType years = new DateFieldType(DurationFieldType.years());
    public static final DateFieldType months = new DateFieldType(DurationFieldType.months());
    public static final DateFieldType days = new DateFieldType(DurationFieldType.days());

    private final DurationFieldType type;

    private DateFieldType(DurationFieldType type) {
        super(type.getName());
        this.type = type;
    }

    @Override
    public DurationField getField(org.joda.time.Chronology chronology) {
        return type.getField(chronology);
    }
}
