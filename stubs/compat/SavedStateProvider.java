package compat;

import android.app.Activity;

/** Replacement for the saved-state provider that AppCompat registers for an activity; it holds that activity. */
public final class SavedStateProvider {
    public final Activity activity;

    public SavedStateProvider(Activity activity) {
        this.activity = activity;
    }
}
