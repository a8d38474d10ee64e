package com.google.android.gms.internal.ads;

/** Replacement for a future's state: q its value, r its listeners, s its waiters. */
public class n11 {
    public volatile Object q;
    public volatile f11 r;
    public volatile m11 s;
}
