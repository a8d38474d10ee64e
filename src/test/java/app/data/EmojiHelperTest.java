/*
 * Robolectric tests of EmojiHelper. They cover merging two lists without duplicates, picking the
 * system font provider to build an EmojiConfig, and finding the emoji metadata flatbuffer inside a
 * font's meta table. The provider tests register ResolveInfo entries for the LOAD_EMOJI_FONT
 * intent on the shadow PackageManager. The metadata tests build a 96-byte font in memory, write it
 * to a temporary file and memory-map it, so readMetadata receives a real MappedByteBuffer.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.emoji2.text.EmojiConfig;

import flatbuffer.MetadataTable;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;

import provider.FontRequest;

@RunWith(RobolectricTestRunner.class)
public class EmojiHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mergeListsKeepsEachElementOnce() {
        ArrayList<String> first = new ArrayList<>(Arrays.asList("a", "b"));
        ArrayList<String> second = new ArrayList<>(Arrays.asList("b", "c"));
        // When one side is null the other list itself is returned, and two nulls give null.
        assertSame(second, EmojiHelper.mergeLists(null, second));
        assertSame(first, EmojiHelper.mergeLists(first, null));
        assertNull(EmojiHelper.mergeLists(null, null));
        List merged = EmojiHelper.mergeLists(first, second);
        // With both lists present, a new list is returned in which the shared element b appears
        // once, giving 3 elements.
        assertNotSame(first, merged);
        assertEquals(3, merged.size());
        assertEquals(Set.of("a", "b", "c"), Set.copyOf(merged));
    }

    /**
     * The authority is the package name plus .fonts; flags decides whether the provider counts as
     * a system app.
     */
    private static void addProvider(String packageName, int flags) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.providerInfo = new ProviderInfo();
        resolveInfo.providerInfo.authority = packageName + ".fonts";
        resolveInfo.providerInfo.packageName = packageName;
        resolveInfo.providerInfo.applicationInfo = new ApplicationInfo();
        resolveInfo.providerInfo.applicationInfo.flags = flags;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), resolveInfo);
    }

    @Test
    public void loadEmojiConfigAsksTheSystemFontProvider() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo fonts = new PackageInfo();
        fonts.packageName = "system.fonts";
        // The shadow creates SigningInfo without its constructor and gives it one three-byte
        // signature.
        fonts.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(fonts.signingInfo).setSignatures(new Signature[] {new Signature(new byte[] {1, 2, 3})});
        // Installing the package lets the signature lookup find system.fonts; a provider whose
        // package is not installed fails, as missing.fonts shows in the next test.
        shadowOf(context.getPackageManager()).installPackage(fonts);
        // The non-system provider is registered first, so the lookup has to skip it in favour of
        // the FLAG_SYSTEM one.
        addProvider("user.fonts", 0);
        addProvider("system.fonts", ApplicationInfo.FLAG_SYSTEM);

        EmojiConfig config = EmojiHelper.loadEmojiConfig(context);
        assertSame(context, config.config.context);
        FontRequest request = config.config.fontRequest;
        assertEquals("system.fonts.fonts", request.authority);
        assertEquals("system.fonts", request.packageName);
        assertEquals("emojicompat-emoji-font", request.query);
        assertEquals(1, request.certificates.size());
        // certificates is a list of lists of byte arrays; its single inner list holds the
        // signature bytes.
        List certificates = (List) request.certificates.get(0);
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) certificates.get(0));
    }

    @Test
    public void loadEmojiConfigGivesNullWithoutAUsableSystemProvider() {
        Context context = RuntimeEnvironment.getApplication();
        // Three cases give null in turn: no provider, only a non-system provider, and a system
        // provider whose package is not installed.
        assertNull(EmojiHelper.loadEmojiConfig(context));
        addProvider("user.fonts", 0);
        assertNull(EmojiHelper.loadEmojiConfig(context));
        addProvider("missing.fonts", ApplicationInfo.FLAG_SYSTEM);
        assertNull(EmojiHelper.loadEmojiConfig(context));
        // The NameNotFoundException is logged under the DefaultEmojiConfig tag instead of being
        // thrown.
        String wtf = ShadowLog.getLogsForTag("emoji2.text.DefaultEmojiConfig").get(0).msg;
        assertTrue(wtf, wtf.contains("NameNotFoundException: missing.fonts"));
    }

    /**
     * An sfnt font whose table records carry the given tags; a "meta" table holds one data map
     * entry tagged mapTag, pointing at a little-endian flatbuffer whose root table lies at 84 and
     * its 6-byte vtable at 76.
     */
    private MappedByteBuffer font(int tableCount, String[] tags, String mapTag) throws IOException {
        ByteBuffer bytes = ByteBuffer.allocate(96);
        // The header is big-endian: sfnt version 0x00010000, then numTables; the rest of the
        // 12-byte header stays zero, so table records start at 12.
        bytes.putInt(0x00010000).putShort((short) tableCount).position(12);
        for (String tag : tags) {
            // Each 16-byte record holds tag, checksum, offset and length; only meta gets offset
            // 44, right after two records that span 12 to 44.
            bytes.put(tag.getBytes()).putInt(0).putInt(tag.equals("meta") ? 44 : 0).putInt(0);
        }
        bytes.position(56);
        // The meta fields from 44 to 55 stay zero; at 56 comes a count of one data map, then its
        // tag, offset 28 from the meta start (72) and length 24, which ends at 96.
        bytes.putInt(1).put(mapTag.getBytes()).putInt(28).putInt(24);
        // The flatbuffer is little-endian from 72: root offset 12 puts the table at 84, and the
        // vtable at 76 holds size 6, table size 8 and one field offset 4.
        bytes.order(ByteOrder.LITTLE_ENDIAN).putInt(12).putShort((short) 6).putShort((short) 8).putShort((short) 4);
        // The table's signed offset 8 points back to its vtable, since 84 minus 8 is 76.
        bytes.putInt(84, 8);
        File file = folder.newFile();
        Files.write(file.toPath(), bytes.array());
        // The mapping stays valid after the channel closes, so the returned buffer can still be
        // read.
        try (FileChannel channel = FileChannel.open(file.toPath(), StandardOpenOption.READ)) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, 96);
        }
    }

    @Test
    public void readMetadataFindsTheEmojiFlatbuffer() throws IOException {
        MappedByteBuffer buffer = font(2, new String[] {"head", "meta"}, "Emji");
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        MetadataTable table = EmojiHelper.readMetadata(buffer);
        assertEquals(84, table.position);
        assertEquals(76, table.vtableStart);
        assertEquals(6, table.vtableSize);
        // Afterwards the position is back at 0 and the order is still the caller's little-endian,
        // so readMetadata restores the buffer state it changed.
        assertEquals(0, buffer.position());
        assertEquals(ByteOrder.LITTLE_ENDIAN, buffer.order());

        // Three broken fonts: no meta record, a data map tagged cmap instead of Emji, and an
        // inflated table count with no records; each must fail with the same message.
        for (MappedByteBuffer bad : new MappedByteBuffer[] {
                font(1, new String[] {"head"}, "Emji"),
                font(2, new String[] {"head", "meta"}, "cmap"),
                font(101, new String[0], "Emji")}) {
            IOException error = assertThrows(IOException.class, () -> EmojiHelper.readMetadata(bad));
            assertEquals("Cannot read metadata.", error.getMessage());
        }
    }
}
