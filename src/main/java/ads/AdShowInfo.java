/*
 * Record of the tag, owning BaseActivity and Activity used to show the banner ad.
 */
package ads;

import android.app.Activity;

import app.ui.BaseActivity;

/** What the banner ad is shown for, filled on the first layout pass. */
public final class AdShowInfo {
    public String tag;
    public BaseActivity owner;
    public Activity activity;
}
