/*
 * Robolectric tests of the file helpers. The first checks that createTempFile makes a ".font" file
 * in the cache folder, that a raw resource copies into it byte for byte, and that a shorter write
 * through a file Uri leaves only that text. The second installs LocalShell as Shizuku's server, so
 * the shell helpers run their commands as local processes. It then checks creating a folder,
 * testing for a file, writing binary content and deleting it, on a path that holds a space and a
 * quote.
 */
package app.compat2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.ParcelFileDescriptor;
import com.talletec.gfx.R;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuService;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rikka.shizuku.Shizuku;

@RunWith(RobolectricTestRunner.class)
public class FileHelpersTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void tempFileTakesResourceAndDocumentWriteTruncates() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File temp = CompatUtils.createTempFile(context);
        assertTrue(temp.getName().startsWith(".font") && temp.getParentFile().equals(context.getCacheDir()));

        assertTrue(CompatUtils.copyResourceToFile(temp, context.getResources(), R.raw.firebase_common_keep));
        try (InputStream raw = context.getResources().openRawResource(R.raw.firebase_common_keep)) {
            // Reads the resource a second time through readFully and compares it with the copied
            // file, so each helper is checked against the other.
            assertArrayEquals(CompatUtils.readFully(raw), Files.readAllBytes(temp.toPath()));
        }

        // The temp file still holds the whole resource, so reading back exactly "short" shows that
        // the write truncates the file rather than overwriting its start.
        CompatHelpers.writeBytesToUri(context, Uri.fromFile(temp), "short".getBytes(StandardCharsets.UTF_8));
        assertEquals("short", new String(Files.readAllBytes(temp.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void shellHelpersRunTheirCommandsThroughShizuku() throws Exception {
        Binder binder = new Binder();
        // attachInterface makes queryLocalInterface return the LocalShell, so calls through this
        // binder reach it in the same process.
        binder.attachInterface(new LocalShell(folder.getRoot()), "moe.shizuku.server.IShizukuService");
        Shizuku.onBinderReceived(binder, "com.talletec.gfx");
        try {
            // A quote and a space in the path must reach the shell as one word.
            String dir = new File(folder.getRoot(), "game data/it's").getPath();
            CompatUtils.makeDirectoriesViaShell(dir);
            assertTrue(new File(dir).isDirectory());
            assertTrue(CompatUtils.fileExistsViaShell(dir));

            String path = dir + "/map.bin";
            // Includes a zero byte and 127, so a write that treated the content as text or stopped
            // at a zero byte would fail the comparison.
            byte[] content = {1, 2, 3, 0, 127};
            assertTrue(CompatUtils.writeFileViaShell(path, content));
            assertArrayEquals(content, Files.readAllBytes(new File(path).toPath()));

            assertTrue(CompatUtils.deleteFileViaShell(path));
            assertFalse(CompatUtils.fileExistsViaShell(path));
            // A second delete, of a file that no longer exists, must report false.
            assertFalse(CompatUtils.deleteFileViaShell(path));
        } finally {
            // Runs even when an assertion fails, so the local shell's binder does not outlast this
            // test.
            Shizuku.onBinderReceived(null, "com.talletec.gfx");
        }
    }

    /** Shizuku's server for the test: runs each command in a local process, its streams held in files. */
    static final class LocalShell extends IShizukuService.Default {
        final File dir;
        /**
         * Numbers each process's folder (.process0, .process1, and so on), so successive commands
         * keep their stream files apart.
         */
        int count;

        LocalShell(File dir) {
            this.dir = dir;
        }

        @Override
        public IRemoteProcess newProcess(String[] cmd, String[] env, String workDir) {
            File io = new File(dir, ".process" + count++);
            io.mkdir();
            return new IRemoteProcess.Stub() {
                Integer exit;

                // Runs the command on first need and caches its exit code. The "in" file is
                // created first, so a command with no input reads an empty file. The command runs
                // to completion before any output is read, so callers must write input through
                // getOutputStream before reading a stream or waiting.
                int finished() {
                    try {
                        if (exit == null) {
                            File in = new File(io, "in");
                            in.createNewFile();
                            exit = new ProcessBuilder(cmd).redirectInput(in).redirectOutput(new File(io, "out"))
                                    .redirectError(new File(io, "err")).start().waitFor();
                        }
                        return exit;
                    } catch (IOException | InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }

                // Waits for the command first, so the returned descriptor holds its complete
                // output.
                ParcelFileDescriptor read(String name) {
                    finished();
                    try {
                        return ParcelFileDescriptor.open(new File(io, name), ParcelFileDescriptor.MODE_READ_ONLY);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }

                @Override
                public ParcelFileDescriptor getOutputStream() {
                    try {
                        // Input is written to the "in" file, which finished() later redirects into
                        // the process.
                        return ParcelFileDescriptor.open(new File(io, "in"),
                                ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }

                @Override
                public ParcelFileDescriptor getInputStream() {
                    return read("out");
                }

                @Override
                public ParcelFileDescriptor getErrorStream() {
                    return read("err");
                }

                @Override
                public int waitFor() {
                    return finished();
                }

                @Override
                public int exitValue() {
                    // exit is null until the command has run, and unboxing null throws a
                    // NullPointerException.
                    return exit;
                }

                // Nothing to stop: the command runs only inside finished(), which returns once it
                // has exited.
                @Override
                public void destroy() {}

                @Override
                public boolean alive() {
                    // Reports the process alive until the command has run, although nothing runs
                    // in the background before then.
                    return exit == null;
                }

                @Override
                public boolean waitForTimeout(long timeout, String unit) {
                    // Ignores the timeout and waits for the command to finish; returns true for
                    // any exit code of zero or more.
                    return waitFor() >= 0;
                }
            };
        }
    }
}
