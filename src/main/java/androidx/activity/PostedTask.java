/*
 * Runnable that dispatches on taskId; only id 21 does work, so any other id runs as a no-op, and
 * with id 21 a target that is not a BaseActivity throws ClassCastException.
 */
package androidx.activity;

import app.ui.BaseActivity;

/** A task posted to the main looper; taskId selects the work, target is what it works on. */
public final class PostedTask implements Runnable {
    public final int taskId;
    public final Object target;

    public PostedTask(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // 21 shows the banner ad of the BaseActivity.
        if (this.taskId == 21) {
            ((BaseActivity) this.target).adView.loadAd();
        }
    }
}
