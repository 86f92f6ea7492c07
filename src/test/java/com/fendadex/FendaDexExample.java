package com.fendadex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.fendadex.data.Environment;
import com.fendadex.foreground.LibpeerService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import semaphore.SemaphoreServer;

/**
 * Example: what an app that embeds the FendaDex SDK does, with Robolectric as the Android host and
 * the permit backend stand-in on loopback. Run: mvn -B test -Dtest=FendaDexExample
 */
@RunWith(RobolectricTestRunner.class)
public class FendaDexExample {
    @Test
    public void run() throws Exception {
        // Sends the SDK's log output to the console next to the printed lines.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            // On a device the manifest's InitializationProvider does this; Robolectric installs no providers.
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        // The key handed to create() must match the backend's key, and try-with-resources closes
        // the backend even when a step throws.
        try (SemaphoreServer backend = new SemaphoreServer("example-key")) {
            FendaDex fendaDex = FendaDex.Companion.create(app, "example-key", true, Environment.custom(backend.url()), false);
            CountDownLatch started = new CountDownLatch(1);
            fendaDex.start(new FendaDex.StartHandler() {
                @Override
                public void onSuccess() {
                    System.out.println("FendaDex started");
                    // Both callbacks count down, so the wait ends on success or failure.
                    started.countDown();
                }

                @Override
                public void onFailure(Throwable error) {
                    System.out.println("FendaDex failed to start: " + error);
                    started.countDown();
                }
            });
            // After 10 seconds the example goes on without any callback having arrived.
            started.await(10, TimeUnit.SECONDS);

            // The system now runs the service that start() asked for; Robolectric stands in for it.
            Intent intent = shadowOf(app).getNextStartedService();
            // Flags 0 and start id 1, as the system would pass for a first start.
            LibpeerService service = Robolectric.buildService(LibpeerService.class, intent).create().startCommand(0, 1).get();
            Notification notification = shadowOf(service).getLastForegroundNotification();
            System.out.println("LibpeerService in the foreground: \"" + notification.extras.getString(Notification.EXTRA_TEXT)
                    + "\"; node running: " + new RustyKt().isRunning());

            fendaDex.stop();
            // stop() ends the node as well as the service.
            System.out.println("FendaDex stopped; node running: " + new RustyKt().isRunning());
        }
    }
}
