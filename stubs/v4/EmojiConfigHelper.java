package v4;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Replacement for the emoji library's helper that reads the signatures of a package. */
public abstract class EmojiConfigHelper {
    public abstract Signature[] getSigningSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException;
}
