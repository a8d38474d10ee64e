/*
 * Three long counters with no range checks; toString prints them unchanged, and AgeResult's
 * summary embeds that sentence.
 */
package countdown;

/** Time left until the next birthday. */
public final class CountdownTime {
    public long days;
    public long hours;
    public long minutes;

    @Override
    public final String toString() {
        return "Next birthday in " + days + " days, " + hours + " hours, " + minutes + " minutes";
    }
}
