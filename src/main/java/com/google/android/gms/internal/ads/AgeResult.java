/*
 * Plain holder of a birth date, the elapsed age and a CountdownTime, formatted two ways: an HTML
 * age line with bold numbers, and a summary joined by br tags.
 */
package com.google.android.gms.internal.ads;

import countdown.CountdownTime;

/**
 * The age result: date of birth (year, 1-based month, day), age (years, months, days) and the
 * countdown to the next birthday.
 */
public final class AgeResult {
    public int year;
    public int month;
    public int day;
    public int years;
    public int months;
    public int days;
    public CountdownTime countdown;

    /** The age as HTML. */
    public final String getAgeHtml() {
        return "Age: <b>" + years + "</b> years, <b>" + months + "</b> months, <b>" + days + "</b> days";
    }

    /** Date of birth, age and countdown as text, lines joined by &lt;br/&gt;. */
    public final String getSummary() {
        // Every field is printed as stored, with no conversion or padding, and the countdown goes
        // in through its toString, so a null countdown prints as the word null.
        return "Date of birth: " + day + "/" + month + "/" + year
            + "<br/>Age: " + years + " years, " + months + " months, " + days + " days"
            + "<br/>" + countdown;
    }
}
