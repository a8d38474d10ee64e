package com.google.android.gms.internal.ads;

/** Replacement for a future's listener entry. */
public final class Listener {
    /** Marks the listeners as taken. */
    public static final Listener TOMBSTONE = new Listener();
}
