/*
 * A field bag with no logic; nothing here sets the fields, so each stays null until assigned.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The preference keys of the date of birth and the SharedPreferences that hold them. */
public final class PreferenceHelper {
    public String yearKey;
    public String monthKey;
    public String dayKey;
    public Context context;
    public SharedPreferences preferences;
}
