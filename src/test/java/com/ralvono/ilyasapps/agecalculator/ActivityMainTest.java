/*
 * Robolectric tests that drive activity_main through its user paths: the empty first screen,
 * picking a date of birth in the DatePickerDialog, restoring a stored date from default
 * SharedPreferences, sharing the age summary, sharing and rating the app, and showing the banner
 * ad. Helpers read view text and visibility, collect analytics events logged under EventTracker,
 * and unwrap the chooser intent that every share starts. Preferences written in one step are what
 * a later setupActivity in the same test reads back.
 */
package com.ralvono.ilyasapps.agecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    private static final String PACKAGE = "com.ralvono.ilyasapps.agecalculator";

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(activity_main activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(activity_main activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static List<String> events() {
        // Returns the messages logged under EventTracker in order, each in category/action form.
        return ShadowLog.getLogsForTag("EventTracker").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static Intent sharedIntent(activity_main activity) {
        // Takes the next started activity, so each call uses up one intent; a share must be a
        // chooser titled Sharing Option that wraps a plain-text ACTION_SEND.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Sharing Option", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    private static void assertAgeShown(activity_main activity) {
        assertEquals(View.VISIBLE, visibility(activity, R.id.layoutAge));
        assertEquals(View.VISIBLE, visibility(activity, R.id.layoutCountDown));
        assertEquals(View.VISIBLE, visibility(activity, R.id.btn_share));
        assertEquals(View.GONE, visibility(activity, R.id.emptyTextView));
    }

    private static void assertEmptyScreen(activity_main activity) {
        assertEquals(View.VISIBLE, visibility(activity, R.id.emptyTextView));
        assertEquals(View.GONE, visibility(activity, R.id.layoutAge));
        assertEquals(View.GONE, visibility(activity, R.id.layoutCountDown));
        assertEquals(View.GONE, visibility(activity, R.id.btn_share));
        assertEquals("", text(activity, R.id.dateOfBirthTextView));
    }

    @Test
    public void firstStartShowsTheEmptyScreen() {
        assertEmptyScreen(Robolectric.setupActivity(activity_main.class));
    }

    private static void pick(activity_main activity, LocalDate date) {
        // The activity shows its date picker as managed dialog 999, which is how the test finds
        // it.
        DatePickerDialog dialog = (DatePickerDialog) shadowOf(activity).getDialogById(999);
        // DatePicker months are 0-based, hence the minus one.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper, so anything the OK click posted runs before the screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setButtonPicksTheDateOfBirthAndShowsAgeAndCountdown() {
        activity_main activity = Robolectric.setupActivity(activity_main.class);
        activity.findViewById(R.id.btn_setDob).performClick();
        assertEquals(List.of("buttons_click/set_age"), events());
        DatePickerDialog dialog = (DatePickerDialog) shadowOf(activity).getDialogById(999);
        assertTrue(dialog.isShowing());
        // With nothing stored, the picker opens at 1 January 1990, since month 0 is January.
        assertEquals(1990, dialog.getDatePicker().getYear());
        assertEquals(0, dialog.getDatePicker().getMonth());
        assertEquals(1, dialog.getDatePicker().getDayOfMonth());

        // Going back ten days and then twenty years gives exactly 20 years, 0 months and 10 days.
        LocalDate dob = LocalDate.now().minusDays(10).minusYears(20);
        pick(activity, dob);
        assertEquals(dob.getYear(), prefs().getInt("year", -1));
        // The stored month keeps the picker's 0-based value; the displayed date adds one.
        assertEquals(dob.getMonthValue() - 1, prefs().getInt("month", -1));
        assertEquals(dob.getDayOfMonth(), prefs().getInt("day", -1));
        // Shown as day/month/year, without zero padding.
        assertEquals(dob.getDayOfMonth() + "/" + dob.getMonthValue() + "/" + dob.getYear(),
                text(activity, R.id.dateOfBirthTextView));
        assertEquals("Age: 20 years, 0 months, 10 days", text(activity, R.id.ageTextView));
        assertAgeShown(activity);

        // The birthday ten days ahead is 9 whole days and some hours away.
        activity.findViewById(R.id.btn_setDob).performClick();
        // Picking again replaces the stored date; the age is still 19 because the twentieth
        // birthday is ten days away.
        pick(activity, LocalDate.now().plusDays(10).minusYears(20));
        assertTrue(text(activity, R.id.ageTextView), text(activity, R.id.ageTextView).startsWith("Age: 19 years, 11 months, "));
        assertTrue(text(activity, R.id.countdownTextView), text(activity, R.id.countdownTextView).startsWith("Next birthday in 9 days, "));
    }

    @Test
    public void storedDateIsRestoredOnlyWhenComplete() {
        // Month 2 is stored 0-based, so the screen shows March, as 15/3/1990.
        prefs().edit().putInt("year", 1990).putInt("month", 2).putInt("day", 15).commit();
        activity_main activity = Robolectric.setupActivity(activity_main.class);
        assertEquals("15/3/1990", text(activity, R.id.dateOfBirthTextView));
        assertTrue(text(activity, R.id.ageTextView).startsWith("Age: "));
        assertTrue(text(activity, R.id.countdownTextView).startsWith("Next birthday in "));
        assertAgeShown(activity);

        // Removing any one of the three keys makes the next launch ignore the stored date and show
        // the empty screen.
        prefs().edit().remove("month").commit();
        assertEmptyScreen(Robolectric.setupActivity(activity_main.class));
    }

    @Test
    public void shareButtonSharesTheAgeSummary() {
        activity_main empty = Robolectric.setupActivity(activity_main.class);
        // Without a date, sharing starts nothing; a NullPointerException is logged under
        // BaseActivity rather than thrown.
        empty.findViewById(R.id.btn_share).performClick();
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("BaseActivity").get(0).throwable instanceof NullPointerException);

        prefs().edit().putInt("year", 1990).putInt("month", 2).putInt("day", 15).commit();
        activity_main activity = Robolectric.setupActivity(activity_main.class);
        activity.findViewById(R.id.btn_share).performClick();
        Intent send = sharedIntent(activity);
        assertEquals("Age Info", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Lines are joined by newlines here, not br tags, and the numbers are matched loosely
        // because they depend on today; this store link uses http, while the app share uses https.
        assertTrue(text, text.matches("Date of birth: 15/3/1990\nAge: \\d+ years, \\d+ months, \\d+ days\n"
                + "Next birthday in \\d+ days, \\d+ hours, \\d+ minutes\n\n"
                + "Info provided by:\nhttp://play.google.com/store/apps/details\\?id=" + PACKAGE));
        assertEquals(List.of("buttons_click/share_age_info"), events());
    }

    @Test
    public void menuRatesAndSharesTheApp() {
        activity_main activity = Robolectric.setupActivity(activity_main.class);
        // A RoboMenu lets the test inflate the options menu and inspect its items without an
        // action bar.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Rate", menu.findItem(R.id.rate).getTitle().toString());
        assertEquals("Share app", menu.findItem(R.id.share).getTitle().toString());

        shadowOf(activity).clickMenuItem(R.id.share);
        Intent send = sharedIntent(activity);
        assertEquals("Age Calculator", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hi, download this Age Calculator app:\nhttps://play.google.com/store/apps/details?id=" + PACKAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(List.of("app_buttons_click/share"), events());

        shadowOf(activity).clickMenuItem(R.id.rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + PACKAGE, rate.getDataString());
        assertEquals(1208483840, rate.getFlags());

        // With no store app, market: resolves nowhere and the web page opens instead.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE);
        // A browser that resolves only the http page, so the market: intent has no handler.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // Once activity checks are on, startActivity throws ActivityNotFoundException for an
        // intent that nothing resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());

    }

    @Test
    public void firstLayoutPassShowsTheBannerAdOnce() {
        activity_main activity = Robolectric.setupActivity(activity_main.class);
        assertEquals("AdShower", activity.adShowInfo.tag);
        assertSame(activity, activity.adShowInfo.owner);
        assertSame(activity, activity.adShowInfo.activity);
        LinearLayout adLayout = activity.findViewById(R.id.adLayout);
        assertSame(activity.adView, adLayout.getChildAt(0));
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals(1, activity.adView.loadedRequests);

        // A second layout pass, with the looper idled, must not load the ad again.
        adLayout.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.adView.loadedRequests);
    }
}
