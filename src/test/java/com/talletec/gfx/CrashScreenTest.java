/*
 * Checks the crash flow of the CustomActivityOnCrash library. Once its init provider is created
 * and MainActivity is running, an uncaught exception starts DefaultErrorActivity, and that
 * screen's restart button starts StartActivity. Both steps end the process through System.exit, so
 * a SecurityManager turns each exit into a SecurityException and the test can go on. The previous
 * manager and default handler are put back at the end.
 */
package com.talletec.gfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {
    @Test
    public void anUncaughtExceptionOpensTheErrorScreenWhoseRestartStartsTheApp() {
        // Installing the crash library replaces the default uncaught-exception handler for the
        // whole JVM, so the old one is saved here and restored in finally.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        SecurityManager previous = System.getSecurityManager();
        // The crash handler and the restart end the process; here that ends in an exception.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Allowing every other permission lets the finally block set the previous
            // SecurityManager back.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            // Android creates the providers that the manifest lists as the app starts; Robolectric
            // leaves that to the test.
            Context app = RuntimeEnvironment.getApplication();
            // The provider's authority is the package name plus a fixed suffix from the merged
            // manifest; the assertion confirms it resolves to CaocInitProvider.
            ProviderInfo provider = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".customactivityoncrashinitprovider", 0);
            assertEquals(CaocInitProvider.class.getName(), provider.name);
            Robolectric.buildContentProvider(CaocInitProvider.class).create(provider);
            // setup takes MainActivity through create, start and resume before the crash.
            Robolectric.buildActivity(MainActivity.class).setup();
            Thread thread = Thread.currentThread();
            // The thread has no handler of its own, so this returns the default one that the
            // library installed. Calling it directly simulates a crash without killing the test
            // thread, and its exit surfaces as a SecurityException.
            assertThrows(SecurityException.class, () -> thread.getUncaughtExceptionHandler().uncaughtException(thread, new IllegalStateException("boom")));
            // The started Intent is kept and used to build the error screen, as the system would.
            Intent error = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(DefaultErrorActivity.class.getName(), error.getComponent().getClassName());

            DefaultErrorActivity screen = Robolectric.buildActivity(DefaultErrorActivity.class, error).setup().get();
            // The restart click starts the app again and then exits, which again becomes a
            // SecurityException.
            assertThrows(SecurityException.class, () -> screen.findViewById(cat.ereza.customactivityoncrash.R.id.customactivityoncrash_error_activity_restart_button).performClick());
            assertEquals(StartActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setSecurityManager(previous);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
