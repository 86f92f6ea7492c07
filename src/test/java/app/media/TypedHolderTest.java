/*
 * Tests TypedHolder in several roles. Each test builds it with a different number and then uses a
 * different group of its methods: review manager, grouped LRU map, decoder registry, safe-key
 * cache, write locker, bitmap drawable encoder, debug settings, toString helper and string
 * resource reader. Several tests reach into the data and aux fields with raw casts, so they depend
 * on the concrete types each role stores there.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableResource;
import com.talletec.gfx.CustomMapActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.holders.PayloadHolder;
import consent.DeviceInfo;
import imaging.DecoderEntry;
import imaging.Poolable;
import imaging.WriteLock;
import review.ReviewClient;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** A pool key that counts how often it went back to its pool. */
    static final class PoolKey implements Poolable {
        final String name;
        /**
         * Counts calls to offer; the map test uses it to see which key objects were handed back to
         * the pool and which were kept.
         */
        int offered;

        PoolKey(String name) {
            this.name = name;
        }

        @Override
        public void offer() {
            offered++;
        }

        @Override
        public boolean equals(Object other) {
            // Equality and hash go by name only, so separate PoolKey objects named small act as
            // one map key.
            return other instanceof PoolKey && ((PoolKey) other).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    @Test
    public void reviewManagerOfTheScreensHoldsTheReviewClientAndAMainThreadHandler() {
        // setup drives the activity through its creation, after which its reviewManager field is
        // read.
        CustomMapActivity activity = Robolectric.buildActivity(CustomMapActivity.class, new Intent().putExtra("type", 0)).setup().get();
        TypedHolder manager = activity.reviewManager;
        // Kind 14 holds the review client in data and, in aux, a Handler bound to the main looper.
        assertEquals(14, manager.kind);
        assertTrue(manager.data instanceof ReviewClient);
        assertSame(Looper.getMainLooper(), ((Handler) manager.aux).getLooper());
    }

    @Test
    public void groupedMapServesTheNewestValueOfAKeyAndEvictsFromTheLeastRecentlyUsedKey() {
        TypedHolder map = new TypedHolder(5);
        PoolKey small = new PoolKey("small");
        PoolKey again = new PoolKey("small");
        PoolKey large = new PoolKey("large");
        map.put(small, "s1");
        // again equals small, so s2 joins small's group; the map offers back the duplicate key
        // object instead of keeping it, which is why again.offered becomes 1.
        map.put(again, "s2");
        map.put(large, "l1");
        assertEquals(1, again.offered);
        PoolKey lookup = new PoolKey("small");
        // get with an equal key returns the newest value, s2, and removes it, leaving {small:1}.
        // It offers the lookup key back and moves small to the front, the most recently used end.
        assertEquals("s2", map.get(lookup));
        assertEquals(1, lookup.offered);
        assertEquals("GroupedLinkedMap( {small:1}, {large:1} )", map.toString());
        // removeLast takes from the least recently used group first, large, and then from small.
        assertEquals("l1", map.removeLast());
        assertEquals("s1", map.removeLast());
        // Once its group is emptied, the stored large key is offered back to the pool.
        assertEquals(1, large.offered);
        // With no groups left, removeLast returns null.
        assertNull(map.removeLast());
        assertEquals(1, small.offered);
        assertEquals("GroupedLinkedMap(  )", map.toString());
    }

    @Test
    public void decoderRegistryFindsResourceTypesInBucketOrderAndSafeKeysAreCachedHexDigests() throws Exception {
        TypedHolder registry = new TypedHolder(26);
        registry.getOrCreateList("Bitmap").add(new DecoderEntry(InputStream.class, Bitmap.class));
        registry.getOrCreateList("Gif").add(new DecoderEntry(ByteBuffer.class, BitmapDrawable.class));
        // Bitmap gets a second, identical entry in the same bucket.
        registry.getOrCreateList("Bitmap").add(new DecoderEntry(InputStream.class, Bitmap.class));
        // A FileInputStream source matches the InputStream decoders as a subtype, and the two
        // Bitmap entries yield Bitmap.class once; the Gif decoder takes ByteBuffer and is left
        // out.
        assertEquals(List.of(Bitmap.class), registry.getResourceClasses(java.io.FileInputStream.class, Object.class));
        // No decoder accepts String, so the result is an empty list rather than null.
        assertEquals(List.of(), registry.getResourceClasses(String.class, Object.class));

        TypedHolder keys = new TypedHolder(11);
        int[] hashed = {0};
        // The key counts how often it is asked to feed a digest.
        Key key = digest -> {
            hashed[0]++;
            digest.update("skin_42".getBytes(StandardCharsets.UTF_8));
        };
        StringBuilder expected = new StringBuilder();
        // The expected value is the lowercase hex of the SHA-256 of the same bytes, two digits per
        // byte.
        for (byte b : MessageDigest.getInstance("SHA-256").digest("skin_42".getBytes(StandardCharsets.UTF_8))) {
            expected.append(String.format("%02x", b));
        }
        assertEquals(expected.toString(), keys.getSafeKey(key));
        assertEquals(expected.toString(), keys.getSafeKey(key));
        // The second getSafeKey is served from the cache, so the key was hashed only once.
        assertEquals(1, hashed[0]);
    }

    @Test
    public void writeLockerReleasesTheLockOnceNoThreadWantsItAndPoolsIt() {
        TypedHolder locker = new TypedHolder(10);
        WriteLock lock = new WriteLock();
        // This thread holds the lock twice and two threads are marked as interested, so one unlock
        // is not enough to free it.
        lock.lock.lock();
        lock.lock.lock();
        lock.interestedThreads = 2;
        ((HashMap) locker.data).put("cache-key", lock);
        locker.unlock("cache-key");
        // After the first unlock, the lock is still registered under its key.
        assertSame(lock, ((HashMap) locker.data).get("cache-key"));
        locker.unlock("cache-key");
        // The second unlock brings the count to zero, removes the entry and pushes the lock onto
        // the pool deque held in aux's payload.
        assertFalse(((HashMap) locker.data).containsKey("cache-key"));
        assertSame(lock, ((ArrayDeque) ((PayloadHolder) locker.aux).payload).peek());
        // Unlocking a key that has no entry throws NullPointerException.
        assertThrows(NullPointerException.class, () -> locker.unlock("cache-key"));
        ((HashMap) locker.data).put("idle", new WriteLock());
        // A WriteLock that was never locked is rejected with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> locker.unlock("idle"));
    }

    @Test
    public void bitmapDrawableEncoderWritesTheBitmap() throws Exception {
        LruBitmapPool pool = new LruBitmapPool(1 << 20);
        // Wraps a BitmapEncoder together with the pool; encoding a BitmapDrawableResource writes
        // its bitmap to the file.
        TypedHolder encoder = new TypedHolder(pool, 2, new BitmapEncoder());
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        File file = new File(folder.getRoot(), "skin.png");
        BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        assertTrue(encoder.encode(new BitmapDrawableResource(drawable, pool), file, new Options()));
        assertTrue(file.length() > 0);
        // The encode strategy reported for these options is TRANSFORMED.
        assertEquals(EncodeStrategy.TRANSFORMED, encoder.getEncodeStrategy(new Options()));
    }

    @Test
    public void debugSettingsToStringHelperAndStringResourceReader() {
        Context context = RuntimeEnvironment.getApplication();
        TypedHolder debugSettings = new TypedHolder(context, 18);
        // A freshly built list does not mark this device as a test device; adding the device's
        // hashed id to data does.
        assertFalse(debugSettings.buildDebugSettings().isTestDevice());
        ((ArrayList) debugSettings.data).add(DeviceInfo.hashedDeviceId(context));
        assertTrue(debugSettings.buildDebugSettings().isTestDevice());

        // The cast to Object picks the one-argument constructor, and the value's class supplies
        // the String prefix of toString.
        TypedHolder helper = new TypedHolder((Object) "skin");
        helper.addParam(3, "count");
        helper.addParam(null, "name");
        // Parameters print in the order they were added, and a null value prints as null.
        assertEquals("String{count=3, name=null}", helper.toString());

        TypedHolder strings = new TypedHolder(context, 2);
        // Looks the string up by its resource name; an unknown name gives null instead of
        // throwing.
        assertEquals("Download failed", strings.getStringResource("download_failed"));
        assertNull(strings.getStringResource("no_such_string"));
    }
}
