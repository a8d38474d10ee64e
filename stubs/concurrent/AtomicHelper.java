package concurrent;

import com.google.android.gms.internal.ads.FutureState;
import com.google.android.gms.internal.ads.Listener;
import com.google.android.gms.internal.ads.Waiter;

/**
 * Replacement for a future's atomic helper: atomic access to the fields of FutureState and Waiter.
 */
public abstract class AtomicHelper {
    public abstract boolean casWaiters(FutureState instance, Waiter expected, Waiter newValue);

    public abstract boolean casListeners(FutureState instance, Listener expected, Listener newValue);

    public abstract boolean casValue(FutureState instance, Object expected, Object newValue);

    public abstract Listener takeListeners(FutureState instance);

    public abstract void putNext(Waiter instance, Waiter next);

    public abstract void putThread(Waiter instance, Thread thread);

    public abstract Waiter takeWaiters(FutureState instance);
}
