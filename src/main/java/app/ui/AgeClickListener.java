/*
 * Click handler shared by buttons of activity_main and chosen by action: 0 opens the date-of-birth
 * dialog, and any other value shares the computed age summary as plain text.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralvono.ilyasapps.agecalculator.activity_main;

import analytics.EventTracker;

import config.AppConfig;

import logging.ExceptionLogger;

public final class AgeClickListener implements View.OnClickListener {
   public final int action;
   public final activity_main activity;

   public AgeClickListener(activity_main activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      activity_main mainActivity = this.activity;
      String summary;
      String shareText;
      switch (this.action) {
         case 0:
            EventTracker.trackEvent(mainActivity.activityRef, "buttons_click", "set_age");
            mainActivity.showDialog(999);
            return;
         default:
            try {
               summary = mainActivity.ageResult.getSummary();
               // The summary's <br/> markup becomes newlines, and a blank line separates it from
               // the store link appended next, which is built from the app's own package name.
               summary = summary.replaceAll("<br/>", "\n") + "\n\n";
               shareText = summary + "Info provided by:\n";
               shareText = shareText + "http://play.google.com/store/apps/details?id=" + mainActivity.getApplicationContext().getPackageName();
               String logTag = mainActivity.logTag;
               // The full share text is logged only outside release mode.
               if (!AppConfig.releaseMode) {
                  Log.i(logTag, shareText);
               }

               Intent intent = new Intent("android.intent.action.SEND");
               intent.setType("text/plain");
               intent.putExtra("android.intent.extra.SUBJECT", "Age Info");
               intent.putExtra("android.intent.extra.TEXT", shareText);
               mainActivity.startActivity(Intent.createChooser(intent, "Sharing Option"));
               EventTracker.trackEvent(mainActivity.activityRef, "buttons_click", "share_age_info");
               return;
            } catch (Exception e) {
               ExceptionLogger.log("BaseActivity", e);
               return;
            }
      }
   }
}
