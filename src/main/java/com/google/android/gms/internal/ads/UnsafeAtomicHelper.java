/*
 * Implements AtomicHelper's compare-and-set and plain-store operations through raw Unsafe access.
 * It works on FutureState's waiter list s, listener list r and value q, and on Waiter's thread a
 * and next link b. The static initializer obtains Unsafe and resolves every field offset once.
 * Each method then passes UNSAFE and the matching offset either to UnsafeCompareAndSwap or to
 * putObject. takeWaiters and takeListeners loop on a CAS so that they detach a whole list in one
 * atomic step.
 */
package com.google.android.gms.internal.ads;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

import concurrent.AtomicHelper;

/**
 * Atomic field access for FutureState and Waiter through Unsafe at offsets resolved once when the
 * class loads.
 */
public final class UnsafeAtomicHelper extends AtomicHelper {
    public static final Unsafe UNSAFE;
    public static final long WAITERS_OFFSET;
    public static final long LISTENERS_OFFSET;
    public static final long VALUE_OFFSET;
    public static final long WAITER_THREAD_OFFSET;
    public static final long WAITER_NEXT_OFFSET;

    static {
        Unsafe unsafe;
        try {
            // getUnsafe throws SecurityException for callers outside the boot class path, so the
            // instance is then fetched through UnsafeLookup inside doPrivileged.
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException securityException) {
            try {
                unsafe = AccessController.doPrivileged(new UnsafeLookup());
            } catch (PrivilegedActionException e) {
                // Only the cause is rethrown, not the PrivilegedActionException wrapper; after any
                // failure in this static block, later uses of the class fail with
                // NoClassDefFoundError.
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
        // Offsets are looked up by field name; renaming s, r or q in FutureState, or a or b in Waiter,
        // fails class initialisation with a RuntimeException.
        try {
            WAITERS_OFFSET = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("s"));
            LISTENERS_OFFSET = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("r"));
            VALUE_OFFSET = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("q"));
            WAITER_THREAD_OFFSET = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("a"));
            WAITER_NEXT_OFFSET = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("b"));
            // Assigned only after all five offsets resolve; both catch branches end by throwing,
            // which is what lets the final fields count as definitely assigned.
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public final boolean casWaiters(FutureState instance, Waiter expected, Waiter newValue) {
        return UnsafeCompareAndSwap.compareAndSwapObject(UNSAFE, instance, WAITERS_OFFSET, expected, newValue);
    }

    @Override
    public final boolean casListeners(FutureState instance, Listener expected, Listener newValue) {
        return UnsafeCompareAndSwap.compareAndSwapObject(UNSAFE, instance, LISTENERS_OFFSET, expected, newValue);
    }

    @Override
    public final boolean casValue(FutureState instance, Object expected, Object newValue) {
        return UnsafeCompareAndSwap.compareAndSwapObject(UNSAFE, instance, VALUE_OFFSET, expected, newValue);
    }

    @Override
    public final Listener takeListeners(FutureState instance) {
        // Puts the Listener.TOMBSTONE marker into r and returns what r held before; if r already holds
        // the marker, it is returned and nothing is written.
        Listener listeners;
        do {
            // Reread on every pass, because a failed CAS means another thread changed r between
            // the read and the swap.
            listeners = instance.r;
        } while ((listeners != Listener.TOMBSTONE) && (!this.casListeners(instance, listeners, Listener.TOMBSTONE)));

        return listeners;
    }

    @Override
    public final void putNext(Waiter instance, Waiter next) {
        // Plain store through the offset, with no compare step and no volatile ordering.
        UNSAFE.putObject(instance, WAITER_NEXT_OFFSET, next);
    }

    @Override
    public final void putThread(Waiter instance, Thread thread) {
        UNSAFE.putObject(instance, WAITER_THREAD_OFFSET, thread);
    }


    @Override
    public final Waiter takeWaiters(FutureState instance) {
        // Same exchange as takeListeners, on field s with the Waiter.TOMBSTONE marker.
        Waiter expected;
        do {
            // Reread on every pass, because a failed casWaiters means s changed meanwhile.
            expected = instance.s;
        } while ((expected != Waiter.TOMBSTONE) && (!casWaiters(instance, expected, Waiter.TOMBSTONE)));

        return expected;
    }

}
