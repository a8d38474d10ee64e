package concurrent;

import com.google.android.gms.internal.ads.f11;
import com.google.android.gms.internal.ads.m11;
import com.google.android.gms.internal.ads.n11;

/** Replacement for a future's atomic helper: atomic access to the fields of n11 and m11. */
public abstract class AtomicHelper {
    public abstract boolean W(n11 instance, m11 expected, m11 newValue);

    public abstract boolean T(n11 instance, f11 expected, f11 newValue);

    public abstract boolean V(n11 instance, Object expected, Object newValue);

    public abstract f11 I(n11 instance);

    public abstract void P(m11 instance, m11 next);

    public abstract void R(m11 instance, Thread thread);

    public abstract m11 N(n11 instance);
}
