package com.google.android.gms.internal.ads;

/** Replacement for a future's state: q its value, r its listeners, s its waiters. */
public class FutureState {
    public volatile Object q;
    public volatile Listener r;
    public volatile Waiter s;
}
