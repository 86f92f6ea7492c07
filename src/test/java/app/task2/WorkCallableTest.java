/*
 * Runs WorkCallable over three kinds of work, each built with its own number. The first is an
 * unzip job into the game folder of a document tree, the second a settings fetch over HTTPS, and
 * the third a check for a crash left by an earlier run. The unzip test backs the tree with a
 * temporary folder through FolderDocumentsProvider. The settings test starts a local HTTPS server
 * with a freshly generated key pair and swaps the default HTTPS socket factory, restoring it
 * afterwards.
 */
package app.task2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import app.storage.StorageUris;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import crash.CrashReportSender;
import crash.CrashReportTask;
import game.GameType;
import io.reactivex.rxjava3.observers.TestObserver;
import marker.CrashMarker;
import reports.UnzipFailureLog;
import storage.CrashMarkerFolder;
import storage.CrashReportStore;
import unzip.Unzipper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkCallableTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Arguments come in pairs of entry name and then its text, for example a.txt then first.
     */
    static File zip(File file, String... namesAndTexts) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    /** An unzipper into the game folder of the granted storage tree (mode 0), whose files lie below game. */
    static Unzipper unzipperIntoGameFolder(File storage, File archive) {
        Context context = RuntimeEnvironment.getApplication();
        FolderDocumentsProvider.install(storage);
        // Creates the game folder that the destination tree set below resolves to.
        new File(storage, "Android/data/com.mobile.legends/files/dragon2017/assets").mkdirs();
        Unzipper unzipper = new Unzipper(context, archive.getPath(), 0);
        // Points the unzipper at the document tree of the game folder, which
        // FolderDocumentsProvider serves from storage.
        unzipper.destination = DocumentFile.fromTreeUri(context, StorageUris.getGameUri(GameType.DEFAULT, "com.mobile.legends"));
        return unzipper;
    }

    @Test
    public void unzipJobExtractsIntoTheGameFolderWithProgressSkipsEscapingEntriesAndStopsWhenCancelled() throws Exception {
        File storage = folder.newFolder("storage");
        File game = new File(storage, "Android/data/com.mobile.legends/files/dragon2017/assets");
        Unzipper unzipper = unzipperIntoGameFolder(storage, zip(folder.newFile("pack.zip"),
                "dragon2017/assets/Art/Skin/a.txt", "first", "../../escape.txt", "out", "dragon2017/assets/b.txt", "second", "dragon2017/assets/Art/c%41#2.txt", "third"));
        // Subscribed before the run so every progress value is captured.
        TestObserver<Integer> progress = unzipper.progressTracker.test();

        assertEquals(Boolean.TRUE, new WorkCallable(unzipper, 2).call());
        assertArrayEquals("first".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(game, "Art/Skin/a.txt").toPath()));
        assertEquals("second", new String(Files.readAllBytes(new File(game, "b.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("third", new String(Files.readAllBytes(new File(game, "Art/c%41#2.txt").toPath()), StandardCharsets.UTF_8));
        try (Stream<Path> files = Files.walk(storage.toPath())) {
            // The escaping entry was written nowhere under storage.
            assertFalse(files.anyMatch(path -> path.endsWith("escape.txt")));
        }
        // One value per entry, the skipped one included: four entries give steps of 25.
        progress.assertValues(25, 50, 75, 100);

        Unzipper cancelled = unzipperIntoGameFolder(storage, zip(folder.newFile("more.zip"), "dragon2017/assets/c.txt", "third"));
        int reportCount = UnzipFailureLog.reports.size();
        // Cancelled before the call, so the job returns false, extracts nothing and adds exactly
        // one report to the unzip failure log.
        cancelled.cancelled.set(true);
        assertEquals(Boolean.FALSE, new WorkCallable(cancelled, 2).call());
        assertFalse(new File(game, "c.txt").exists());
        assertEquals(reportCount + 1, UnzipFailureLog.reports.size());
    }

    @Test
    public void settingsAreFetchedAsJsonWithTheAppsQueryAndHeaders() throws Exception {
        File keystore = new File(folder.getRoot(), "server.p12");
        // keytool makes a one-day self-signed RSA key whose subject alternative name is the
        // loopback IP, so the host check passes for the URL below.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "server",
                "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=ip:" + InetAddress.getLoopbackAddress().getHostAddress(),
                "-validity", "1", "-storetype", "PKCS12", "-keystore", keystore.getPath(), "-storepass", "secret")
                .inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store serves as the trust store, so the client accepts the self-signed
        // certificate.
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        List<String> seen = new ArrayList<>();
        server.createContext("/settings", exchange -> {
            seen.add(exchange.getRequestURI().getQuery());
            seen.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            seen.add(exchange.getRequestHeaders().getFirst("X-CRASHLYTICS-GOOGLE-APP-ID"));
            byte[] body = "{\"settings_version\":3}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        SSLSocketFactory previous = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Makes HttpsURLConnection's default factory trust this server; the previous factory is
        // put back in finally so later tests are unaffected.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            String url = "https://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/settings";
            SettingsInfo info = new SettingsInfo("1:123:android:abc", "install-1", "", "1.0", "7", 4);
            Object settings = new WorkCallable(new SettingsRequest(info, new SettingsController(url)), 0).call();
            assertEquals(3, ((JSONObject) settings).getInt("settings_version"));
            // The query must carry build_version 7, display_version 1.0 and source 4 from the
            // SettingsInfo above, and no instance parameter.
            assertTrue(seen.get(0).contains("build_version=7") && seen.get(0).contains("display_version=1.0") && seen.get(0).contains("source=4"));
            assertFalse(seen.get(0).contains("instance"));
            // The request sends a fixed SDK user agent, and the app id header repeats the first
            // SettingsInfo value.
            assertEquals("Crashlytics Android SDK/19.4.4", seen.get(1));
            assertEquals("1:123:android:abc", seen.get(2));
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(previous);
            server.stop(0);
        }
    }

    @Test
    public void previousCrashIsFoundByItsMarkerOrByTheNewestOpenSessionWithCrashData() throws Exception {
        File markers = folder.newFolder("markers");
        File sessions = folder.newFolder("sessions");
        CrashReportSender sender = new CrashReportSender(new CrashMarker("crash_marker", new CrashMarkerFolder(markers)),
                new CrashReportStore(sessions), sessionId -> sessionId.equals("1700000000002"));
        WorkCallable check = new WorkCallable(new CrashReportTask(sender), 1);

        // With no marker and no sessions, no earlier crash is found.
        assertEquals(false, check.call());
        new File(sessions, "1700000000001").mkdir();
        // An open session without crash data does not count.
        assertEquals(false, check.call());
        new File(sessions, "1700000000002").mkdir();
        // The newest session has crash data, so a crash is reported.
        assertEquals(true, check.call());

        File marker = new File(markers, "crash_marker");
        assertTrue(marker.createNewFile());
        new File(sessions, "1700000000002").delete();
        // With the marker present, a crash is reported even after the matching session is gone,
        // and the check deletes the marker.
        assertEquals(true, check.call());
        assertFalse(marker.exists());
    }
}
