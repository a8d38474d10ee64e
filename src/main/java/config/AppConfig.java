/*
 * One static, mutable, boxed flag that starts as Boolean.FALSE.
 */
package config;

public final class AppConfig {
    /** Outside release mode, the share text is logged. */
    public static Boolean releaseMode = Boolean.FALSE;
}
