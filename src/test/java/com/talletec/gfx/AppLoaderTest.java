/*
 * Calls AppLoader.onCreate directly on the Robolectric application after resetting the static
 * state it fills. It then checks that night mode becomes yes, PreferenceStore holds the default
 * shared preferences, MLBBDatabase loads 11 skins, and MobileAds initialization has begun.
 */
package com.talletec.gfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;

import com.google.android.gms.ads.MobileAds;
import com.talletec.gfx.database.MLBBDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class AppLoaderTest {
    @Test
    public void startUpSetsNightModePreferencesAdsAndPreloadsTheDatabase() throws Exception {
        AppLoader app = (AppLoader) RuntimeEnvironment.getApplication();
        // Set to NO first, so reaching YES afterwards can come only from onCreate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // The statics are cleared so the assertions see what this onCreate call sets, not what the
        // application's own start left behind.
        PreferenceStore.preferences = null;
        PreferenceStore.instance = null;
        MLBBDatabase.instance = null;
        // The private static field "status" in MobileAds is reset through reflection; it stays
        // null until initialization has begun.
        Field adsStatus = MobileAds.class.getDeclaredField("status");
        adsStatus.setAccessible(true);
        adsStatus.set(null, null);

        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertSame(PreferenceManager.getDefaultSharedPreferences(app), PreferenceStore.preferences);
        assertNotNull(PreferenceStore.instance);
        assertEquals(11, MLBBDatabase.instance.getSkins().size());
        // Ads initialization finishes off the test thread, so this polls up to 50 times, 100 ms
        // apart (about 5 seconds), before the check.
        for (int wait = 0; adsStatus.get(null) == null && wait < 50; wait++) {
            Thread.sleep(100);
        }
        assertNotNull(adsStatus.get(null));
    }
}
