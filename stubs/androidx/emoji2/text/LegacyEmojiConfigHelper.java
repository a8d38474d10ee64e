package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import v4.EmojiConfigHelper;

/** Replacement for the emoji library's signature reader below API 28. */
public final class LegacyEmojiConfigHelper extends EmojiConfigHelper {
    @Override
    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
