package provider;

import java.util.List;

/** Replacement for the font request of a downloadable-fonts provider. */
public final class FontRequest {
    public final String authority;
    public final String packageName;
    public final String query;
    public final List certificates;

    /**
     * Accepts null arguments; AndroidX's FontRequest throws on them.
     */
    public FontRequest(String authority, String packageName, String query, List certificates) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
