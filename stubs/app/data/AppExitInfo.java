package app.data;

/** Replacement for the app exit information of a crash report; the report holds it as it is. */
public class AppExitInfo {
}
