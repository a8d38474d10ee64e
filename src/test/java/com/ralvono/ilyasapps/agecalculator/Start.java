/*
 * Walks the content view tree depth first, printing each visible view's class, resource entry name
 * and text, indented two spaces per level. An invisible or gone view is skipped along with its
 * whole subtree. The date path follows ActivityMainTest's pick helper, but it takes the latest
 * dialog instead of looking one up by id.
 */
package com.ralvono.ilyasapps.agecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches activity_main under Robolectric and prints what the screen shows. With
 * -Ddob=YYYY-MM-DD it presses the Set button, picks that date and prints the screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        activity_main activity = Robolectric.setupActivity(activity_main.class);
        print(activity.findViewById(android.R.id.content), "");
        // With the property unset, the empty default skips the picking step.
        String dob = System.getProperty("dob", "");
        if (!dob.isEmpty()) {
            // Needs ISO form; any other text throws DateTimeParseException and fails the run.
            LocalDate date = LocalDate.parse(dob);
            activity.findViewById(R.id.btn_setDob).performClick();
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // The month is shifted to DatePicker's 0-based count.
            dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("-- picked " + dob + " --");
            print(activity.findViewById(android.R.id.content), "");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print no name; getResourceEntryName gives the bare entry name,
        // without package or type.
        String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
