package analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics service: an event is logged under the tag EventTracker, not sent. */
public final class EventTracker {
    public static void trackEvent(Context context, String category, String action) {
        Log.i("EventTracker", category + "/" + action);
    }
}
