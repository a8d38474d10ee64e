package prefs;

/** The preference keys of the date of birth and the SharedPreferences that hold them. */
public final class PreferenceHelper {
    public Object yearKey;
    public Object monthKey;
    public Object dayKey;
    public Object context;
    public Object preferences;
}
