package androidx.activity;

import app.ui.BaseActivity;

/** A task posted to the main looper; a selects the work, b is what it works on. */
public final class e_2 implements Runnable {
    public final int a;
    public final Object b;

    public e_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        // 21 shows the banner ad of the BaseActivity.
        if (this.a == 21) {
            ((BaseActivity) this.b).adView.loadAd();
        }
    }
}
