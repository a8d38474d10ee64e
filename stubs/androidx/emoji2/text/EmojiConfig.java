package androidx.emoji2.text;

/** Replacement for the emoji library's default config, built on a font-request config. */
public final class EmojiConfig {
    public final FontRequestConfig config;

    public EmojiConfig(FontRequestConfig config) {
        this.config = config;
    }
}
