package com.google.android.gms.internal.ads;

/** Replacement for a future's listener entry. */
public final class f11 {
    /** Marks the listeners as taken. */
    public static final f11 d = new f11();
}
