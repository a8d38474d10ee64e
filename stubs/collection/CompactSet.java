package collection;

import java.util.LinkedHashSet;

/** Replacement for a small-footprint set collection; hands on to LinkedHashSet. */
public final class CompactSet<E> extends LinkedHashSet<E> {
    public CompactSet(int capacity) {
        super(capacity);
    }
}
