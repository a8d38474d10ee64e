package com.google.android.gms.internal.ads;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Replacement for the action that yields the Unsafe instance from its static field. */
public final class UnsafeLookup implements PrivilegedExceptionAction<Unsafe> {
    @Override
    public Unsafe run() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == Unsafe.class) {
                field.setAccessible(true);
                return (Unsafe) field.get(null);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
