package com.google.android.gms.internal.ads;

/** Replacement for a future's waiter: a the waiting thread, b the next waiter. */
public final class m11 {
    /** Marks the waiters as taken. */
    public static final m11 c = new m11();

    public volatile Thread a;
    public volatile m11 b;
}
