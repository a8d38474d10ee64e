package checks;

/** Replacement for a language runtime's null checks. */
public final class Assertions {
    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
