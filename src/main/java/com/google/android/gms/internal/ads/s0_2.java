package com.google.android.gms.internal.ads;

/**
 * The age result: date of birth (a year, b 1-based month, c day), age (d years, e_3 months, f
 * days) and g, the countdown to the next birthday.
 */
public final class s0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e_3;
    public int f;
    public Object g;

    /** The age as HTML. */
    public final String a() {
        return "Age: <b>" + d + "</b> years, <b>" + e_3 + "</b> months, <b>" + f + "</b> days";
    }

    /** Date of birth, age and countdown as text, lines joined by &lt;br/&gt;. */
    public final String getSummary() {
        return "Date of birth: " + c + "/" + b + "/" + a
            + "<br/>Age: " + d + " years, " + e_3 + " months, " + f + " days"
            + "<br/>" + g;
    }
}
