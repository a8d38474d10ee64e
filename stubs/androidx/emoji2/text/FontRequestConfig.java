package androidx.emoji2.text;

import android.content.Context;

import provider.FontRequest;

/** Replacement for the emoji library's font-request config: the context and the font request. */
public final class FontRequestConfig {
    public final Context context;
    public final FontRequest fontRequest;

    public FontRequestConfig(Context context, FontRequest fontRequest) {
        this.context = context;
        this.fontRequest = fontRequest;
    }
}
