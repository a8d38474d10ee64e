package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import v4.EmojiConfigHelper;

/** Replacement for the emoji library's signature reader on API 28 and later. */
public final class Api28EmojiConfigHelper extends EmojiConfigHelper {
    @Override
    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo.getApkContentsSigners();
    }
}
