package com.google.android.gms.internal.ads;

/** Replacement for a future's waiter: a the waiting thread, b the next waiter. */
public final class Waiter {
    /** Marks the waiters as taken. */
    public static final Waiter TOMBSTONE = new Waiter();

    public volatile Thread a;
    public volatile Waiter b;
}
