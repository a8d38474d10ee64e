/*
 * Logs at error level with the stack trace; a null message logs as the text null.
 */
package logging;

import android.util.Log;

public final class ExceptionLogger {
    public static void log(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
