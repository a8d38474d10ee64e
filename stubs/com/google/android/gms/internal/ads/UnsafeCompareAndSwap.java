package com.google.android.gms.internal.ads;

import sun.misc.Unsafe;

/** Replacement for a compare-and-swap helper over Unsafe. */
public final class UnsafeCompareAndSwap {
    /** Swaps in update when the field at offset holds expected; true when swapped. */
    public static boolean compareAndSwapObject(Unsafe unsafe, Object instance, long offset, Object expected, Object update) {
        return unsafe.compareAndSwapObject(instance, offset, expected, update);
    }
}
