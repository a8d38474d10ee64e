package app.data;

/** Replacement for the session of a crash report; the report holds it as it is. */
public class Session {
}
