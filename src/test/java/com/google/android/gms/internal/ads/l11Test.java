package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class l11Test {
    private final l11 helper = new l11();
    private final n11 future = new n11();

    @Test
    public void compareAndSwapSucceedsOnlyOnTheExpectedValue() {
        m11 waiter = new m11();
        assertTrue(helper.W(future, null, waiter));
        assertFalse(helper.W(future, null, new m11()));
        assertSame(waiter, future.s);

        f11 listener = new f11();
        assertTrue(helper.T(future, null, listener));
        assertFalse(helper.T(future, null, new f11()));
        assertSame(listener, future.r);

        Object value = new Object();
        assertTrue(helper.V(future, null, value));
        assertFalse(helper.V(future, null, "other"));
        assertSame(value, future.q);
    }

    @Test
    public void markersAreSwappedInAndWaiterFieldsSet() {
        f11 listener = new f11();
        future.r = listener;
        assertSame(listener, helper.I(future));
        assertSame(f11.d, future.r);
        assertSame(f11.d, helper.I(future));

        m11 waiter = new m11();
        future.s = waiter;
        assertSame(waiter, helper.N(future));
        assertSame(m11.c, future.s);
        assertSame(m11.c, helper.N(future));

        m11 next = new m11();
        helper.P(waiter, next);
        helper.R(waiter, Thread.currentThread());
        assertSame(next, waiter.b);
        assertSame(Thread.currentThread(), waiter.a);
    }
}
