/*
 * Forwards the date chosen in a DatePickerDialog to activity_main.setDateOfBirth; the picker's
 * zero-based month is passed on unchanged.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralvono.ilyasapps.agecalculator.activity_main;

public final class AgeDateListener implements DatePickerDialog.OnDateSetListener {
   public final activity_main activity;

   public AgeDateListener(activity_main activity) {
      this.activity = activity;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      this.activity.setDateOfBirth(year, month, dayOfMonth);
   }
}
