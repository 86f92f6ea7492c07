/*
 * Robolectric tests of the compat helpers: the Android S version check, locale equivalence, a
 * callback held back until it is active, and a receiver that resumes a coroutine continuation only
 * once. The second test sets Build.VERSION fields by reflection to probe the check's rule on API
 * 30, then restores them.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    @Test
    public void versionLocalesAndCallbacksDeliver() {
        // Relies on the Robolectric runtime's SDK level being S or higher.
        assertTrue(BuildCompat.isAtLeastAndroidS());

        // The same language with a different region counts as equivalent (en and en-GB). A
        // different script (sr-Latn and sr-Cyrl) does not, and neither does en with the
        // pseudo-locale region XA compared with plain en.
        assertTrue(LocaleUtils.areEquivalentLocales(Locale.forLanguageTag("en"), Locale.forLanguageTag("en-GB")));
        assertFalse(LocaleUtils.areEquivalentLocales(Locale.forLanguageTag("sr-Latn"), Locale.forLanguageTag("sr-Cyrl")));
        assertFalse(LocaleUtils.areEquivalentLocales(new Locale("en", "XA"), Locale.forLanguageTag("en")));

        // Not active: the callback is kept but not run; once active, a new callback runs at once.
        List<String> runs = new ArrayList<>();
        DeferredCallback deferred = new DeferredCallback();
        Callback first = () -> runs.add("first");
        deferred.setCallback(first);
        deferred.active = true;
        // Passing the same callback again after active is set runs nothing. Only a different
        // callback runs at once, so runs ends up holding just "second".
        deferred.setCallback(first);
        deferred.setCallback(() -> runs.add("second"));
        assertEquals(List.of("second"), runs);

        // Only the first outcome resumes the continuation.
        List<Object> results = new ArrayList<>();
        Continuation<Object> continuation = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };
        ContinuationReceiver receiver = new ContinuationReceiver(continuation);
        receiver.onResult("done");
        // Ignored: receiver has already resumed the continuation with "done".
        receiver.onError(new IOException());
        ContinuationReceiver failing = new ContinuationReceiver(continuation);
        // A fresh receiver whose first outcome is an error, so this failure becomes the second
        // entry in results.
        failing.onError(new IOException("lost"));
        assertEquals(2, results.size());
        assertEquals("done", results.get(0));
        // The second entry is a failure Result, so throwOnFailure rethrows its IOException.
        assertThrows(IOException.class, () -> ResultKt.throwOnFailure(results.get(1)));
    }

    @Test
    public void api30CountsPreReleaseCodenamesFromS() {
        int sdk = Build.VERSION.SDK_INT;
        String codename = Build.VERSION.CODENAME;
        try {
            // On API 30 the answer depends on the codename: a pre-release codename such as
            // Tiramisu counts as S or newer, while REL and R do not.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
            ReflectionHelpers.setStaticField(Build.VERSION.class, "CODENAME", "Tiramisu");
            assertTrue(BuildCompat.isAtLeastAndroidS());
            ReflectionHelpers.setStaticField(Build.VERSION.class, "CODENAME", "REL");
            assertFalse(BuildCompat.isAtLeastAndroidS());
            ReflectionHelpers.setStaticField(Build.VERSION.class, "CODENAME", "R");
            assertFalse(BuildCompat.isAtLeastAndroidS());
        } finally {
            // Restores both fields even when an assertion fails, so later tests see the runtime's
            // real version.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            ReflectionHelpers.setStaticField(Build.VERSION.class, "CODENAME", codename);
        }
    }
}
