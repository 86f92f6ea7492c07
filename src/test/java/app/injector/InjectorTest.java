/*
 * Drives Injector end to end against a local HTTP server and a documents provider backed by a
 * temporary folder. injectGame downloads a zip, unzips it into the game folder and reports through
 * an InjectListener, and a failed download is reported the same way. A second test checks that
 * unzip progress reaches the listener on the main looper, sampled over time. Work finishes off the
 * main thread, so the tests pump the main looper with idleUntil until the recorder holds a result.
 */
package app.injector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.task2.FolderDocumentsProvider;
import com.sun.net.httpserver.HttpServer;
import game.GameType;
import model.InjectResult;
import unzip.Unzipper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InjectorTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** What the listener of an inject run heard, in order. */
    static final class Recorder implements InjectListener {
        final List<String> events = new ArrayList<>();
        /**
         * Set only by onComplete and null until the run ends, which is the condition runUntilDone
         * polls for.
         */
        InjectResult result;

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onProgress(int progress) {
            // Records the thread along with the percent, for example "40% on main", so a test can
            // check where progress was delivered.
            events.add(progress + "% on " + (Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
        }

        @Override
        public void onComplete(InjectResult result) {
            this.result = result;
        }

        @Override
        public void onFailure(int errorCode) {
            events.add("failure " + errorCode);
        }
    }

    /** Runs the main looper while background work goes on, until done holds or ten seconds pass. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of 50 ms looper time. On timeout it returns without error, and
        // the caller's own assertions then fail.
        for (int wait = 0; !done.getAsBoolean() && wait < 200; wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // idleFor only moves the looper's clock, so the real sleep gives the background thread
            // time to move on.
            Thread.sleep(20);
        }
    }

    /**
     * Returns null if no result arrived within idleUntil's bound.
     */
    static InjectResult runUntilDone(Recorder recorder) throws InterruptedException {
        idleUntil(() -> recorder.result != null);
        return recorder.result;
    }

    @Test
    public void injectDownloadsTheArchiveAndUnzipsItIntoTheGameFolder() throws Exception {
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(archive)) {
            // The entry path starts with dragon2017/assets, and the assertion later finds its
            // contents at Art/Map/arena.bin below the game folder.
            zip.putNextEntry(new ZipEntry("dragon2017/assets/Art/Map/arena.bin"));
            zip.write("arena".getBytes(StandardCharsets.UTF_8));
        }
        // Port 0 lets the system choose a free port, which getAddress reads back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/maps/arena.zip");
            // A length of -1 sends the 404 with no body; only the arena path is served the zip.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? archive.size() : -1);
            if (found) {
                exchange.getResponseBody().write(archive.toByteArray());
            }
            exchange.close();
        });
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        File storage = folder.newFolder("storage");
        File game = new File(storage, "Android/data/com.mobile.legends/files/dragon2017/assets");
        game.mkdirs();
        // Routes the app's document access for primary storage to files below storage.
        FolderDocumentsProvider.install(storage);
        try {
            Injector injector = new Injector(RuntimeEnvironment.getApplication());
            injector.gamePath = "com.mobile.legends";
            injector.storageMode = GameType.DEFAULT;
            Recorder recorder = new Recorder();
            injector.listener = recorder;
            injector.injectGame(base + "/maps/arena.zip");
            // onStart is heard inside injectGame itself, before the main looper has been idled.
            assertEquals("start", recorder.events.get(0));
            InjectResult result = runUntilDone(recorder);
            assertNull(result.error);
            assertTrue(result.success);
            assertEquals("arena", new String(Files.readAllBytes(new File(game, "Art/Map/arena.bin").toPath()), StandardCharsets.UTF_8));

            recorder = new Recorder();
            injector.listener = recorder;
            // The same injector is reused with a fresh recorder. The server answers 404 here,
            // which must surface as an unsuccessful result whose error message is Download failed.
            injector.injectGame(base + "/maps/missing.zip");
            result = runUntilDone(recorder);
            assertFalse(result.success);
            assertEquals("Download failed", result.error.getMessage());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unzipProgressReachesTheListenerOnTheMainThreadAtMostEveryTenthOfASecond() throws Exception {
        Injector injector = new Injector(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        injector.listener = recorder;
        // The Unzipper never runs; the test pushes values into its progressTracker directly.
        Unzipper unzipper = new Unzipper(RuntimeEnvironment.getApplication(), "pack.zip", 0);
        unzipper.progressCallback = new GameLoader(injector);
        // 10 and 40 come from a worker thread, and the expected list keeps 40 and drops 10, so
        // only the latest value in a sampling period is delivered.
        Thread worker = new Thread(() -> {
            unzipper.progressTracker.onNext(10);
            unzipper.progressTracker.onNext(40);
        });
        worker.start();
        worker.join();
        // Lets the first sample fire on the main looper, delivering 40.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 70 is emitted from the main thread after that sample and is delivered by the next one.
        unzipper.progressTracker.onNext(70);
        // The sampling timer runs on the main looper but counts its period in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Each delivered percent was heard on main, and 10 never arrives.
        assertEquals(List.of("40% on main", "70% on main"), recorder.events);
    }
}
