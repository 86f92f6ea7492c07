/*
 * Drives the FendaDex SDK end to end under Robolectric. A SemaphoreServer on loopback accepts only
 * KEY; it is started before each test and closed after it. start asks the backend for a permit,
 * and on success it requests LibpeerService, which runs the node that RustyKt.isRunning reports.
 * stop ends the node. The tests also cover refused permits, the fallback to LibpeerWorker through
 * WorkManager when the service cannot go foreground, cancellation in JavaNetSemaphoreClient, and
 * how the device UUID is kept in shared preferences.
 */
package com.fendadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.fendadex.background.worker.LibpeerWorker;
import com.fendadex.core.FendaDexError;
import com.fendadex.core.SemaphoreError;
import com.fendadex.data.AuthKeys;
import com.fendadex.data.Environment;
import com.fendadex.data.LibpeerServiceNotificationParams;
import com.fendadex.foreground.LibpeerService;
import com.fendadex.infrastructure.SemaphoreClient;
import com.fendadex.infrastructure.impl.DefaultDeviceUUIDProvider;
import com.fendadex.infrastructure.impl.JavaNetSemaphoreClient;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import semaphore.SemaphoreServer;

@RunWith(RobolectricTestRunner.class)
public class FendaDexTest {
    private static final String KEY = "sdk-key";
    private final Application app = RuntimeEnvironment.getApplication();
    private SemaphoreServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new SemaphoreServer(KEY);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    private FendaDex create(String key, String url) {
        // Environment.custom points the SDK at the given base URL, so each test can aim it at the
        // loopback backend or at a path the backend doesn't serve.
        return FendaDex.Companion.create(app, key, true, Environment.custom(url), false);
    }

    /** Starts the SDK; returns the error it reports, or null on success. */
    private Throwable start(FendaDex fendaDex) throws InterruptedException {
        // start reports through callbacks on another thread. The latch makes the test wait for
        // either callback, and the one-slot array carries the error out, since the anonymous class
        // may capture only effectively final locals.
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] failure = new Throwable[1];
        fendaDex.start(new FendaDex.StartHandler() {
            @Override
            public void onSuccess() {
                done.countDown();
            }

            @Override
            public void onFailure(Throwable error) {
                failure[0] = error;
                done.countDown();
            }
        });
        // If neither callback arrives within 10 seconds, the test fails here instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return failure[0];
    }

    /** Creates the service that start() asked for, as the system would. */
    private ServiceController<LibpeerService> startedService() {
        // Robolectric records startService requests but creates no service, so the recorded Intent
        // is taken and used to build the service.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(LibpeerService.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(LibpeerService.class, intent).create();
    }

    @Test
    public void startRunsTheNodeInTheForegroundServiceAndStopEndsIt() throws Exception {
        FendaDex fendaDex = create(KEY, backend.url());
        // Set before start; the title and text are read back later from the service's foreground
        // notification.
        fendaDex.setLibpeerServiceNotificationParams(
                new LibpeerServiceNotificationParams.Builder().setTitle("Peer node").setText("Sharing").build());
        assertNull(start(fendaDex));

        // startCommand runs onStartCommand, which puts the service in the foreground and starts
        // the node.
        LibpeerService service = startedService().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Peer node", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Sharing", notification.extras.getString(Notification.EXTRA_TEXT));
        // A fresh RustyKt instance reports the node as running, so its state is not tied to one
        // instance.
        assertTrue(new RustyKt().isRunning());

        fendaDex.stop();
        assertEquals(LibpeerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(new RustyKt().isRunning());
    }

    @Test
    public void refusedOrFailedPermitReportsFailureAndStartsNoNode() throws Exception {
        // An unknown key is refused; a path the backend doesn't serve answers 404.
        for (FendaDex fendaDex : new FendaDex[] {create("unknown-key", backend.url()), create(KEY, backend.url() + "/gone")}) {
            // For both failures, the SDK reports a FendaDexError whose cause is the SemaphoreError
            // from the permit request.
            Throwable error = start(fendaDex);
            assertTrue(error instanceof FendaDexError);
            assertTrue(error.getCause() instanceof SemaphoreError);
        }
        // After a failed permit, no service was requested and no node runs.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(new RustyKt().isRunning());
    }

    @Test
    public void serviceThatCannotGoForegroundFallsBackToBackgroundProcessing() throws Exception {
        // Robolectric runs no InitializationProvider, so WorkManager is set up by hand. The guard
        // skips this if an earlier test already did it, because initializing twice throws.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        FendaDex fendaDex = create(KEY, backend.url());
        assertNull(start(fendaDex));

        ServiceController<LibpeerService> service = startedService();
        // Makes startForeground throw, as Android does when the foreground start is refused.
        shadowOf(service.get()).setThrowInStartForeground(new IllegalStateException("not allowed"));
        service.startCommand(0, 1);
        // Runs whatever the service posted to the main thread, so the fallback work is enqueued
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new RustyKt().isRunning());
        String tag = LibpeerWorker.class.getName();
        // The fallback work carries the LibpeerWorker class name as its tag, which is how the test
        // finds it.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosByTag(tag).get().get(0).getState());

        fendaDex.stop();
        // stop cancels the fallback work as well as ending the node.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosByTag(tag).get().get(0).getState());
        assertFalse(new RustyKt().isRunning());

        // An app in the background may not start a foreground service at all.
        FendaDex inBackground = FendaDex.Companion.create(new ContextWrapper(app) {
            @Override
            public ComponentName startForegroundService(Intent service) {
                throw new ForegroundServiceStartNotAllowedException("app is in the background");
            }
        }, KEY, true, Environment.custom(backend.url()), false);
        assertNull(start(inBackground));
        assertTrue(new RustyKt().isRunning());
        // Stopped so that no node is left running for the tests that follow.
        inBackground.stop();
    }

    @Test
    public void cancelledPermitReportsCancelledAndLeavesTheNextRequestRunning() throws Exception {
        // This backend answers the first request when the test says so, and tells the second to
        // ask again after a second.
        AtomicInteger requests = new AtomicInteger();
        // arrived tells the test that the first request has reached the handler; reply holds back
        // that request's answer until the test releases it.
        CountDownLatch arrived = new CountDownLatch(1);
        CountDownLatch reply = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which the client reads back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/permit", exchange -> {
            // Numbers requests in the order they arrive, so the handler can treat the first and
            // second differently.
            int request = requests.incrementAndGet();
            if (request == 1) {
                arrived.countDown();
                try {
                    reply.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            // The second request is answered with connect false and a delay of 1; every other
            // request gets connect true with api "a" and node "n".
            byte[] body = (request == 2 ? "{\"connect\":false,\"delay\":1}"
                    : "{\"connect\":true,\"api\":\"a\",\"node\":\"n\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            SemaphoreClient client = new JavaNetSemaphoreClient(new AuthKeys(KEY), Environment.custom(
                    "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort()));
            CompletableFuture<Object> first = new CompletableFuture<>();
            CompletableFuture<Void> release = new CompletableFuture<>();
            // permit returns a function that cancels the request. The callback records its result
            // and then blocks on release, so the first request's work stays open until the test
            // lets it go.
            Function0<Unit> cancelFirst = client.permit(UUID.randomUUID(), "1", result -> {
                first.complete(result);
                release.join();
                return Unit.INSTANCE;
            });
            // Cancelled while the backend's answer is on its way.
            assertTrue(arrived.await(10, TimeUnit.SECONDS));
            // Cancelled after the backend has the request but before it answers; the answer is
            // then let through.
            cancelFirst.invoke();
            reply.countDown();
            // A cancelled request still reaches its callback, with a Kotlin Result failure that
            // carries the FendaDexError message.
            assertEquals("Failure(com.fendadex.core.FendaDexError: The permit request was cancelled)",
                    first.get(10, TimeUnit.SECONDS).toString());
            CompletableFuture<Object> second = new CompletableFuture<>();
            client.permit(UUID.randomUUID(), "1", result -> {
                second.complete(result);
                return Unit.INSTANCE;
            });
            // The first request's job ends only after the second one has started.
            release.complete(null);
            // Even though its first answer is connect false with a delay of 1, the second request
            // ends in a Success result.
            assertTrue(second.get(10, TimeUnit.SECONDS).toString().startsWith("Success"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void deviceUuidIsMadeOnceAndKept() {
        // Two SDK instances on the same app give the same UUID, so it is stored rather than made
        // anew for each instance.
        String uuid = create(KEY, backend.url()).getDeviceUUID();
        assertEquals(uuid, create(KEY, backend.url()).getDeviceUUID());

        // A stored value that isn't a UUID is replaced by a new one, which is kept in turn.
        app.getSharedPreferences("peer_ffi_sdk", Context.MODE_PRIVATE).edit().putString("device_uuid", "not a uuid").commit();
        UUID replaced = new DefaultDeviceUUIDProvider(app).getUUID();
        // A second provider returns the replacement, so the new UUID was written back.
        assertEquals(replaced, new DefaultDeviceUUIDProvider(app).getUUID());
    }
}
