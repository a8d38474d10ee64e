package appcompat;

import android.app.Activity;

import compat.ContextListener;
import compat.SavedStateProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for AppCompat's activity: a plain Activity that keeps the saved-state providers and
 * the context listeners registered on it.
 */
public class CompatActivity extends Activity {
    public final SavedStateOwner savedState = new SavedStateOwner();
    public final List<ContextListener> contextListeners = new ArrayList<>();

    public final void addContextListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    public static final class SavedStateOwner {
        public final SavedStateRegistry registry = new SavedStateRegistry();
    }

    public static final class SavedStateRegistry {
        public final Map<String, SavedStateProvider> providers = new HashMap<>();

        public void register(String key, SavedStateProvider provider) {
            // A repeated key silently replaces its provider here, unlike AndroidX's
            // SavedStateRegistry, which throws.
            providers.put(key, provider);
        }
    }
}
