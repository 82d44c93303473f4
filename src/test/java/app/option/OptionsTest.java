/*
 * Tests Options.get and updateDiskCacheKey by putting entries straight into the public values map.
 * Options are built either with Option.of or with the constructor, which takes an updater lambda.
 */
package app.option;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Test
    public void getGivesTheStoredValueAStoredNullOrTheDefault() {
        Option<String> stored = Option.of("default", "stored");
        Option<String> storedNull = Option.of("default", "null");
        Option<String> absent = Option.of("default", "absent");
        Options options = new Options();
        options.values.put(stored, "value");
        options.values.put(storedNull, null);
        assertEquals("value", options.get(stored));
        // A key mapped to null gives null rather than the default. The default is used only for a
        // key that is not in the map.
        assertNull(options.get(storedNull));
        assertEquals("default", options.get(absent));
    }

    @Test
    public void updateDiskCacheKeyFeedsEachUpdaterItsKeyBytesAndValue() throws Exception {
        List<String> fed = new ArrayList<>();
        // The updater receives the option's key as bytes, its value and the digest. This one only
        // records "key=value" and leaves the digest alone.
        Option<String> first = new Option<>("first", null, (key, value, digest) -> fed.add(new String(key, StandardCharsets.UTF_8) + "=" + value));
        Option<Integer> second = new Option<>("second", null, (key, value, digest) -> digest.update(value.byteValue()));
        Options options = new Options();
        options.values.put(first, "a");
        options.values.put(second, 7);
        // An option made by Option.of with this value adds nothing: the list holds only first=a
        // and the digest matches SHA-256 of the single byte 7.
        options.values.put(Option.of(null, "empty"), "ignored");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);

        assertEquals("[first=a]", "" + fed);
        // Only the second updater wrote to the digest, and only the byte 7, so it equals a fresh
        // SHA-256 over {7}.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(new byte[] {7}), digest.digest());
        // the key bytes are kept on the option and reused
        byte[] keyBytes = first.keyBytes;
        // A second call must reuse the array that the first call stored on the option.
        options.updateDiskCacheKey(digest);
        assertSame(keyBytes, first.keyBytes);
    }
}
