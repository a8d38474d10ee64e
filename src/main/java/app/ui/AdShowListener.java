/*
 * Global-layout callback that, once per BaseActivity, fills an AdShowInfo for the owner and posts
 * the owner's showAdTask.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewTreeObserver;

public final class AdShowListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final Activity activity;
   public final BaseActivity baseActivity;

   public AdShowListener(BaseActivity baseActivity, Activity activity) {
      this.baseActivity = baseActivity;
      this.activity = activity;
   }

   @Override
   public final void onGlobalLayout() {
      BaseActivity owner = this.baseActivity;
      // only the first layout pass schedules the ad
      if (!owner.layoutHandled) {
         owner.layoutHandled = true;
         ads.AdShowInfo info = new ads.AdShowInfo();
         info.tag = "AdShower";
         info.owner = owner.activity;
         info.activity = this.activity;
         owner.adShowInfo = info;
         // A no-argument Handler uses the calling thread's looper, here the UI thread, so the ad
         // task runs after the current layout pass rather than inside it.
         Handler handler = new Handler();
         handler.post(owner.showAdTask);
      }

   }
}
