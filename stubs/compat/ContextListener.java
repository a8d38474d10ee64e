package compat;

import android.app.Activity;

/** Replacement for the listener that AppCompat adds for when an activity's context is available; it holds that activity. */
public final class ContextListener {
    public final Activity activity;

    public ContextListener(Activity activity) {
        this.activity = activity;
    }
}
