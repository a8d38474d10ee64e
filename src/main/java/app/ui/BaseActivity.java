/*
 * Base activity that supplies the rate and share options menu and holds the ad state that
 * AdShowListener fills on first layout. The activity field is set to this in onCreate, so rateApp
 * and shareApp need onCreate to have run first.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.ralvono.ilyasapps.agecalculator.R;

import analytics.EventTracker;

import appcompat.CompatActivity;

import logging.ExceptionLogger;

public abstract class BaseActivity extends CompatActivity {
   public ads.AdShowInfo adShowInfo;
   public com.google.android.gms.ads.AdView adView;
   public BaseActivity activity;
   public String tag;
   public boolean layoutHandled;
   public androidx.activity.PostedTask showAdTask;

   public final void rateApp() {
      try {
         // Tries the store app's market scheme first; if no app handles it, the
         // ActivityNotFoundException branch opens the web page instead, and any other failure is
         // only logged.
         Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
         Intent intent = new Intent("android.intent.action.VIEW", uri);
         // open the store page as its own document, outside this task's history
         intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
         this.startActivity(intent);
      } catch (ActivityNotFoundException notFound) {
         Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
         this.startActivity(new Intent("android.intent.action.VIEW", webUri));
      } catch (Exception e) {
         ExceptionLogger.log(this.tag, e);
      }

   }

   public final void shareApp() {
      try {
         Intent intent = new Intent("android.intent.action.SEND");
         intent.setType("text/plain");
         // The share text names the app through the app_name string resource and ends with its
         // store link.
         String text = "Hi, download this " + this.activity.getString(R.string.app_name) + " app:\n" + "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
         intent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.app_name));
         intent.putExtra("android.intent.extra.TEXT", text);
         this.startActivity(Intent.createChooser(intent, "Sharing Option"));
         EventTracker.trackEvent(this.activity, "app_buttons_click", "share");
      } catch (Exception e) {
         ExceptionLogger.log("BaseActivity", e);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.activity = this;
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      try {
         this.getMenuInflater().inflate(R.menu.menu, menu);
      } catch (Exception e) {
         ExceptionLogger.log("BaseActivity", e);
      }

      // Returns true even when inflation failed, so the menu is still shown, possibly empty.
      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      try {
         // Rate and share are consumed here, and other items go to the superclass, whose result is
         // returned; an exception on either path is logged and reported as handled.
         switch (item.getItemId()) {
            case R.id.rate:
               this.rateApp();
               break;
            case R.id.share:
               this.shareApp();
               break;
            default:
               return super.onOptionsItemSelected(item);
         }
      } catch (Exception e) {
         ExceptionLogger.log(this.tag, e);
      }

      return true;
   }
}
