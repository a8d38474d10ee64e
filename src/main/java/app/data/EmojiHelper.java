/*
 * Static helpers for three jobs: merging two lists with duplicates removed, building an emoji font
 * configuration from a system content provider, and locating emoji metadata inside a memory-mapped
 * font file. loadEmojiConfig goes from a package query to a FontRequest to an EmojiConfig, and
 * returns null wherever no system provider is found or the signature lookup fails. readMetadata
 * walks the font's table directory to the meta table, then to an emoji data map and its flatbuffer
 * root, throwing IOException when the walk fails.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class EmojiHelper
{
    /**
     * A null list is returned as the other list itself, not copied, and two nulls give null.
     * Otherwise both pass through an ArraySet sized for their combined length and come back as a
     * new ArrayList.
     */
    public static List mergeLists(ArrayList arrayList, ArrayList arrayList2) {
        if (arrayList == null) {
            return arrayList2;
        } else if (arrayList2 == null) {
            return arrayList;
        } else {
            int size = arrayList.size();
            int size2 = arrayList2.size();
            // Duplicates within or across the two lists collapse to one entry here.
            androidx.collection.ArraySet set = new androidx.collection.ArraySet(size2 + size);
            set.addAll(arrayList);
            set.addAll(arrayList2);
            return new ArrayList(set);
        }
    }
    
    public static androidx.emoji2.text.EmojiConfig loadEmojiConfig(final Context context) {
        // The signature helper depends on the API level: 28 and above use Api28EmojiConfigHelper,
        // older releases use LegacyEmojiConfigHelper.
        final v4.EmojiConfigHelper helper = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? new androidx.emoji2.text.Api28EmojiConfigHelper() : new androidx.emoji2.text.LegacyEmojiConfigHelper();
        final PackageManager packageManager = context.getPackageManager();
        util.Checks.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        ProviderInfo providerInfo = null;
        // Uses the first provider in query order that is flagged as system; entries lacking
        // providerInfo or applicationInfo are skipped.
        for (final ResolveInfo resolveInfo : packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            final ProviderInfo candidate = resolveInfo.providerInfo;
            if (candidate == null) {
                continue;
            }
            final ApplicationInfo applicationInfo = candidate.applicationInfo;
            // only a provider that is part of the system image is used
            if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                providerInfo = candidate;
                break;
            }
        }
        provider.FontRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                final String authority = providerInfo.authority;
                final String packageName = providerInfo.packageName;
                // Every signing signature goes into one inner list, so the request carries a
                // single certificate set.
                final Signature[] signatures = helper.getSigningSignatures(packageManager, packageName);
                final List certificates = new ArrayList();
                for (final Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                fontRequest = new provider.FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates));
            }
            catch (PackageManager.NameNotFoundException ex) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", ex);
                fontRequest = null;
            }
        }
        if (fontRequest != null) {
            return new androidx.emoji2.text.EmojiConfig(new androidx.emoji2.text.FontRequestConfig(context, fontRequest));
        }
        else {
            return null;
        }
    }
    
    public static flatbuffer.MetadataTable readMetadata(final MappedByteBuffer mappedByteBuffer) throws IOException {
        // A duplicate has its own position, so reads here leave the caller's buffer position as it
        // was.
        final ByteBuffer duplicate = mappedByteBuffer.duplicate();
        final metadata.ByteBufferReader reader = new metadata.ByteBufferReader(duplicate);
        // Header: 4 bytes skipped, an unsigned 16-bit table count, then 6 more bytes skipped; a
        // count over 100 is treated as unreadable.
        reader.skip(4);
        final int tableCount = reader.buffer.getShort() & 0xFFFF;
        if (tableCount <= 100) {
            reader.skip(6);
            int tableIndex = 0;
            long metaOffset;
            // Each table record spans 16 bytes: the 4-byte tag, then on a match 4 skipped, the
            // 4-byte offset and 4 skipped, otherwise 12 skipped.
            while (true) {
                metaOffset = -1L;
                if (tableIndex >= tableCount) {
                    break;
                }
                // font table tag "meta"
                if (1835365473 == reader.buffer.getInt()) {
                    reader.skip(4);
                    metaOffset = reader.readUnsignedInt();
                    reader.skip(4);
                    break;
                }
                reader.skip(12);
                ++tableIndex;
            }
            if (metaOffset != -1L) {
                // Skipping by the difference from the current position lands at metaOffset; the
                // next 12 bytes are skipped to reach the data-map count.
                reader.skip((int)(metaOffset - reader.buffer.position()));
                reader.skip(12);
                long dataMapCount = reader.readUnsignedInt();
                int mapIndex = 0;
                // Each data map is 12 bytes: a tag, an offset from the meta table start, and a
                // length that is read and ignored.
                while (mapIndex < dataMapCount) {
                    final int tag = reader.buffer.getInt();
                    long dataOffset = reader.readUnsignedInt();
                    reader.readUnsignedInt();
                    // emoji metadata tags "Emji" and "emji"
                    if (1164798569 == tag || 1701669481 == tag) {
                        // For metaOffset 400 and dataOffset 32, the flatbuffer starts at byte 432.
                        duplicate.position((int)(dataOffset + metaOffset));
                        final flatbuffer.MetadataTable table = new flatbuffer.MetadataTable();
                        // Flatbuffer data is little-endian: the int here is the root table's
                        // offset, and the int at the root is subtracted from it to reach the
                        // vtable, whose first short is its size.
                        duplicate.order(ByteOrder.LITTLE_ENDIAN);
                        final int rootOffset = duplicate.getInt(duplicate.position());
                        final int position = duplicate.position() + rootOffset;
                        table.buffer = duplicate;
                        table.position = position;
                        table.vtableStart = position - duplicate.getInt(position);
                        table.vtableSize = table.buffer.getShort(table.vtableStart);
                        return table;
                    }
                    ++mapIndex;
                }
            }
            // Reached when there is no meta table or none of its maps has an emoji tag.
            throw new IOException("Cannot read metadata.");
        }
        throw new IOException("Cannot read metadata.");
    }
}
