package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view. Loading an ad asks no ad server: it counts the request
 * and shows the view as a plain grey banner.
 */
public class AdView extends View {
    public int loadedRequests;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * Takes no AdRequest, unlike the SDK's loadAd(AdRequest).
     */
    public void loadAd() {
        loadedRequests++;
        setBackgroundColor(Color.LTGRAY);
        setVisibility(VISIBLE);
    }
}
