package androidx.emoji2.text;

/** Replacement for the emoji library's default config, built on a font-request config. */
public final class t_2 {
    public final s_2 config;

    public t_2(s_2 config) {
        this.config = config;
    }
}
