/*
 * Calls UnsafeAtomicHelper directly on a fresh FutureState. Each CAS succeeds once from null, then
 * fails against the stale null expectation. The take methods swap in the tombstone markers, and
 * putNext and putThread write Waiter's b and a.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UnsafeAtomicHelperTest {
    private final UnsafeAtomicHelper helper = new UnsafeAtomicHelper();
    private final FutureState future = new FutureState();

    @Test
    public void compareAndSwapSucceedsOnlyOnTheExpectedValue() {
        Waiter waiter = new Waiter();
        assertTrue(helper.casWaiters(future, null, waiter));
        // Fails because s no longer holds null, and the field keeps the first waiter.
        assertFalse(helper.casWaiters(future, null, new Waiter()));
        assertSame(waiter, future.s);

        Listener listener = new Listener();
        assertTrue(helper.casListeners(future, null, listener));
        assertFalse(helper.casListeners(future, null, new Listener()));
        assertSame(listener, future.r);

        Object value = new Object();
        assertTrue(helper.casValue(future, null, value));
        assertFalse(helper.casValue(future, null, "other"));
        assertSame(value, future.q);
    }

    @Test
    public void markersAreSwappedInAndWaiterFieldsSet() {
        Listener listener = new Listener();
        // Set directly, bypassing the CAS path, to seed the list that takeListeners detaches.
        future.r = listener;
        assertSame(listener, helper.takeListeners(future));
        assertSame(Listener.TOMBSTONE, future.r);
        // A second take finds the marker already there and returns it without writing.
        assertSame(Listener.TOMBSTONE, helper.takeListeners(future));

        Waiter waiter = new Waiter();
        future.s = waiter;
        assertSame(waiter, helper.takeWaiters(future));
        assertSame(Waiter.TOMBSTONE, future.s);
        assertSame(Waiter.TOMBSTONE, helper.takeWaiters(future));

        Waiter next = new Waiter();
        helper.putNext(waiter, next);
        helper.putThread(waiter, Thread.currentThread());
        assertSame(next, waiter.b);
        assertSame(Thread.currentThread(), waiter.a);
    }
}
