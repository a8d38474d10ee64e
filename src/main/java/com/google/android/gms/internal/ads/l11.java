package com.google.android.gms.internal.ads;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

import concurrent.AtomicHelper;

/**
 * Atomic field access for n11 and m11 through Unsafe at offsets resolved once when the class
 * loads.
 */
public final class l11 extends AtomicHelper {
    public static final Unsafe g;
    public static final long i;
    public static final long h;
    public static final long j;
    public static final long k;
    public static final long l;

    static {
        Unsafe unsafe;
        try {
            // getUnsafe throws SecurityException for callers outside the boot class path, so the
            // instance is then fetched through k11 inside doPrivileged.
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException securityException) {
            try {
                unsafe = (Unsafe) AccessController.doPrivileged(new k11());
            } catch (PrivilegedActionException e) {
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
        // Offsets are looked up by field name; renaming s, r or q in n11, or a or b in m11, fails
        // class initialisation with a RuntimeException.
        try {
            i = unsafe.objectFieldOffset(n11.class.getDeclaredField("s"));
            h = unsafe.objectFieldOffset(n11.class.getDeclaredField("r"));
            j = unsafe.objectFieldOffset(n11.class.getDeclaredField("q"));
            k = unsafe.objectFieldOffset(m11.class.getDeclaredField("a"));
            l = unsafe.objectFieldOffset(m11.class.getDeclaredField("b"));
            g = unsafe;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public final boolean W(n11 instance, m11 expected, m11 newValue) {
        return p11.a(g, instance, i, expected, newValue);
    }

    @Override
    public final boolean T(n11 instance, f11 expected, f11 newValue) {
        return p11.a(g, instance, h, expected, newValue);
    }

    @Override
    public final boolean V(n11 instance, Object expected, Object newValue) {
        return p11.a(g, instance, j, expected, newValue);
    }

    @Override
    public final f11 I(n11 instance) {
        // Puts the f11.d marker into r and returns what r held before; if r already holds the
        // marker, it is returned and nothing is written.
        f11 listeners;
        do {
            listeners = instance.r;
        } while ((listeners != f11.d) && (!this.T(instance, listeners, f11.d)));

        return listeners;
    }

    @Override
    public final void P(m11 instance, m11 next) {
        g.putObject(instance, l, next);
    }

    @Override
    public final void R(m11 instance, Thread thread) {
        g.putObject(instance, k, thread);
    }


    @Override
    public final m11 N(n11 instance) {
        // Same exchange as I, on field s with the m11.c marker.
        m11 expected;
        do {
            expected = instance.s;
        } while ((expected != m11.c) && (!W(instance, expected, m11.c)));

        return expected;
    }

}
