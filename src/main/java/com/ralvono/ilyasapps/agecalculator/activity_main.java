/*
 * Shows a person's age and a countdown to their next birthday, from a date of birth kept in the
 * default shared preferences under the keys year, month and day. onCreate wires the views, the two
 * buttons and an ad container. It then replays any stored date through setDateOfBirth.
 * setDateOfBirth saves the date and computes years, months and days with Joda-Time. It also works
 * out the next-birthday countdown with java.util.Calendar and fills the text views from an
 * AgeResult kept in ageResult. The month handed to setDateOfBirth is zero-based and becomes
 * one-based inside it.
 */
package com.ralvono.ilyasapps.agecalculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.PostedTask;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.AgeResult;

import compat.SavedStateProvider;
import compat.ContextListener;

import app.ui.AdShowListener;
import app.ui.BaseActivity;
import app.ui.AgeClickListener;
import app.ui.AgeDateListener;

import countdown.CountdownTime;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import logging.ExceptionLogger;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import prefs.PreferenceHelper;

public class activity_main extends BaseActivity {
    public PreferenceHelper preferenceHelper;
    public LinearLayout ageLayout;
    public LinearLayout countdownLayout;
    public TextView dateOfBirthView;
    public TextView ageView;
    public TextView countdownTextView;
    public TextView emptyView;
    public AgeResult ageResult;
    public Button shareButton;
    public activity_main activityRef;
    public final String logTag;
    public final AgeDateListener dateSetListener;
    /**
     * Registers the saved-state provider and the context listener, and sets the base tag and the
     * ad task; dateSetListener is later handed to the date picker in onCreateDialog.
     */
    public activity_main() {
        savedState.registry.register("androidx:appcompat", new SavedStateProvider(this));
        addContextListener(new ContextListener(this));
        this.tag = "BaseActivity";
        layoutHandled = false;
        showAdTask = new PostedTask(21, this);
        this.logTag = "activity_main";
        this.dateSetListener = new AgeDateListener(this);
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    public static final int DEFAULT_FLAGS;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.activityRef = this;
        PreferenceHelper helper = new PreferenceHelper();
        helper.yearKey = "year";
        helper.monthKey = "month";
        helper.dayKey = "day";
        helper.context = this;
        helper.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.preferenceHelper = helper;
        this.dateOfBirthView = (TextView) findViewById(R.id.dateOfBirthTextView);
        this.ageView = (TextView) findViewById(R.id.ageTextView);
        this.countdownTextView = (TextView) findViewById(R.id.countdownTextView);
        this.emptyView = (TextView) findViewById(R.id.emptyTextView);
        Button btnPick = (Button) findViewById(R.id.btn_setDob);
        this.shareButton = (Button) findViewById(R.id.btn_share);
        this.ageLayout = (LinearLayout) findViewById(R.id.layoutAge);
        // The age and countdown layouts start hidden; only setDateOfBirth makes them visible.
        this.ageLayout.setVisibility(View.GONE);
        this.countdownLayout = (LinearLayout) findViewById(R.id.layoutCountDown);
        this.countdownLayout.setVisibility(View.GONE);
        this.dateOfBirthView.setText("");
        this.adView = (AdView) findViewById(R.id.ad);
        btnPick.setOnClickListener(new AgeClickListener(this, 0));
        this.shareButton.setOnClickListener(new AgeClickListener(this, 1));

        try {
            // The AdView found above is replaced by a fresh one inside adLayout. Any failure here
            // is logged under tag and does not stop the rest of onCreate.
            LinearLayout adLayout = (LinearLayout) this.findViewById(R.id.adLayout);
            adLayout.removeAllViews();
            this.adView = new AdView(this);
            adLayout.addView(this.adView);
            ViewTreeObserver vto = adLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new AdShowListener(this, this));
        } catch (Exception ex) {
            ExceptionLogger.log(tag, ex);
        }
        // -1 marks a missing key. A stored date is applied only when all three values are present,
        // so a partial record leaves the empty state on screen.
        int year = this.preferenceHelper.preferences.getInt(this.preferenceHelper.yearKey, -1);
        int month = this.preferenceHelper.preferences.getInt(this.preferenceHelper.monthKey, -1);
        int day = this.preferenceHelper.preferences.getInt(this.preferenceHelper.dayKey, -1);
        if(year > -1 && month > -1 && day > -1)
            this.setDateOfBirth(year, month, day);
    }
    public final void setDateOfBirth(int year, int month, int day) {
        // Each value is written through its own editor with apply, which saves asynchronously. The
        // three values are therefore not stored atomically as one set.
        SharedPreferences.Editor yearEditor = this.preferenceHelper.preferences.edit();
        yearEditor.putInt(this.preferenceHelper.yearKey, year);
        yearEditor.apply();
        SharedPreferences.Editor monthEditor = this.preferenceHelper.preferences.edit();
        monthEditor.putInt(this.preferenceHelper.monthKey, month);
        monthEditor.apply();
        SharedPreferences.Editor dayEditor = this.preferenceHelper.preferences.edit();
        dayEditor.putInt(this.preferenceHelper.dayKey, day);
        dayEditor.apply();
        this.ageLayout.setVisibility(View.VISIBLE);
        // Converts the caller's zero-based month to Joda's one-based month, so 5 (June) becomes 6.
        // The stored value stays zero-based.
        month++;
        AgeResult result = new AgeResult();
        result.year = year;
        result.month = month;
        result.day = day;
        LocalDate dob = new LocalDate(year, month, day);
        LocalDate today = new LocalDate();
        // The year-month-day period type leaves weeks out, so a span of 1 year and 20 days comes
        // out as 1, 0 and 20 rather than folding the days into weeks.
        Period age = new Period(dob, today, PeriodType.yearMonthDay());
        result.days = age.getDays();
        result.months = age.getMonths();
        result.years = age.getYears();

        int dobDay = dob.getDayOfMonth();
        int dobYear = dob.getYear() - 1900;
        int dobMonth = dob.getMonthOfYear() - 1;
        // The deprecated constructor takes the year offset from 1900 and a zero-based month, and
        // gives local midnight of the birth date. nextDate points to the same object, so the
        // adjustments below move it as well.
        Date birth = new Date(dobYear, dobMonth, dobDay);
        Date nextDate = birth;
        LocalDate birthLocalDate = LocalDate.fromDateFields(birth);
        // If local midnight does not exist in the default zone, the Date falls on an earlier local
        // date. The loop then walks forward to the birth date and back to that day's first second.
        if (birthLocalDate.compareTo(dob) < 0) {
            // step forward an hour at a time until the date matches the birth date
            do {
                birth.setTime(birth.getTime() + DateUtils.HOUR_IN_MILLIS);
                birthLocalDate = LocalDate.fromDateFields(birth);
            }
            while (!birthLocalDate.equals(dob));
            // step back a second at a time while still on the birth day
            while (birth.getDate() == dobDay) {
                birth.setTime(birth.getTime() - DateUtils.SECOND_IN_MILLIS);
            }
            // step forward one second to the first moment of the birth day
            birth.setTime(birth.getTime() + DateUtils.SECOND_IN_MILLIS);
        } else if (birthLocalDate.equals(dob)) { // the date already falls on the birth day
            // When the zone has daylight saving, a time one DST offset earlier that is still on
            // the birth day is used instead. With zero DST savings, next equals birth.
            Date next = new Date(birth.getTime() - TimeZone.getDefault().getDSTSavings());
            if (next.getDate() == dobDay) {
                nextDate = next;
            }
        }
        CountdownTime countdownTime = null;
        try {
            Calendar today1 = Calendar.getInstance(TimeZone.getDefault());
            Calendar nextBirthDay = Calendar.getInstance(TimeZone.getDefault());
            nextBirthDay.setTime(nextDate);

            int todayYear = today1.get(Calendar.YEAR);
            int birthMonth = nextBirthDay.get(Calendar.MONTH);
            int birthDate = nextBirthDay.get(Calendar.DATE);

            // Calendar.set with year, month and date keeps the hour and minute taken from
            // nextDate. The target is therefore that time of day on this year's birthday, or on
            // next year's if it has already passed.
            nextBirthDay.set(todayYear, birthMonth, birthDate);
            if (nextBirthDay.before(today1)) {
                nextBirthDay.set(todayYear + 1, birthMonth, birthDate);
            }

            // For example, 90,061,000 ms splits into 1 day, leaving 3,661,000 ms. That gives 1
            // hour, leaving 61,000 ms, which gives 1 minute; leftover seconds are dropped.
            final long millis = (nextBirthDay.getTimeInMillis() - today1.getTimeInMillis());

            long days = millis / DateUtils.DAY_IN_MILLIS;

            long hoursRemaining = millis % DateUtils.DAY_IN_MILLIS;
            long hours = hoursRemaining / DateUtils.HOUR_IN_MILLIS;

            long minutesRemaining = hoursRemaining % DateUtils.HOUR_IN_MILLIS;
            long minutes = minutesRemaining / DateUtils.MINUTE_IN_MILLIS;
            countdownTime = new CountdownTime();
            countdownTime.days = days;
            countdownTime.hours = hours;
            countdownTime.minutes = minutes;
        } catch (Exception e) {
            ExceptionLogger.log("CountdownTimer", e);
            countdownTime = null;
        }
        result.countdown = countdownTime;
        this.ageResult = result;
        if (countdownTime != null) {
            this.countdownLayout.setVisibility(View.VISIBLE);
            this.countdownTextView.setText(ageResult.countdown.toString());
        }

        // Shows the date as day/month/year, with the month one-based.
        this.dateOfBirthView.setText(Html.fromHtml((this.ageResult.day + "/" + ageResult.month + "/" + ageResult.year)));
        this.ageView.setText(Html.fromHtml(ageResult.getAgeHtml()));

        this.shareButton.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
    }
    @Override
    public final Dialog onCreateDialog(int id) {
        // Only dialog 999 is handled; the picker opens on 1 January 1990.
        if (id == 999) {
            // The chosen date goes to dateSetListener.
            return new DatePickerDialog(this, dateSetListener, 1990, Calendar.JANUARY, 1);
        } else {
            return null;
        }
    }


    @Override
    public final void onDestroy() {
        try {
            // Exceptions from the base onDestroy are logged under logTag instead of being thrown
            // on.
            super.onDestroy();
        } catch(Exception ex) {
            ExceptionLogger.log(this.logTag, ex);
        }
    }

}
