/*
 * Exercises OkioStorage with a plain-text serializer. Only one connection may be active per file.
 * StateStore merges write through to the file, and load keeps its cached state until sync finds a
 * newer version. A load waiting on the mutex finishes once the mutex is released. Further tests
 * cover the Data and Final predicates and RetryStep. Suspend calls are driven from Java through
 * runBlocking.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.datastore.core.Data;
import androidx.datastore.core.Final;
import androidx.datastore.core.StorageConnection;
import androidx.datastore.core.okio.OkioSerializer;
import app.coroutine.ElementTypeOrderCheck;
import app.coroutine.NegatedTypeCheck;
import app.coroutine.RetryStep;
import app.coroutine.StateStore;
import java.io.File;
import java.io.IOException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.FileHandle;
import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OkioStorageTest {
    /** The storage's caller hands in the serializer: here, the file's text. */
    static final OkioSerializer TEXT = new OkioSerializer() {
        @Override
        public Object getDefaultValue() {
            return "";
        }

        @Override
        public Object readFrom(BufferedSource source, Continuation continuation) {
            // readFrom and writeTo cannot throw checked exceptions through this interface, so an
            // IOException is rethrown as IllegalStateException.
            try {
                return source.readUtf8();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Object writeTo(Object value, BufferedSink sink, Continuation continuation) {
            try {
                sink.writeUtf8((String) value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return Unit.INSTANCE;
        }
    };

    /**
     * Each merge appends "b" to the current value, so "" becomes "b" and then "bb".
     */
    static final Function2 APPEND_B = (value, continuation) -> value + "b";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call builds a new OkioStorage for the same absolute file, so two calls with one name
     * act as two separate storages on that file.
     */
    OkioStorage storage(FileSystem fileSystem, String name) {
        String path = new File(folder.getRoot(), name).getAbsolutePath();
        return new OkioStorage(fileSystem, TEXT, () -> Path.get(path, false));
    }

    /**
     * Runs a suspend block to completion on the calling thread. The lambda gets the scope and a
     * Continuation to pass to suspend functions.
     */
    static Object run(Function2<CoroutineScope, Continuation, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void oneConnectionPerFileWritesAndReadsBack() throws Exception {
        OkioStorage storage = storage(FileSystem.SYSTEM, "skin.txt");
        StorageConnection connection = storage.createConnection();
        // A second storage for the same path must fail while the first connection is open, and its
        // message names the file.
        try {
            storage(FileSystem.SYSTEM, "skin.txt").createConnection();
            fail("a second active connection to the same file");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("skin.txt"));
        }

        // Writer and reader share one connection, but each StateStore holds its own state. That is
        // why the reader still sees the old value further down.
        StateStore writer = new StateStore(connection);
        StateStore reader = new StateStore(connection);
        assertEquals("", ((Data) run((scope, c) -> StateStore.load(reader, c))).getValue());
        assertEquals("b", run((scope, c) -> StateStore.merge(writer, APPEND_B, c)));
        assertEquals("bb", run((scope, c) -> StateStore.merge(writer, APPEND_B, c)));
        // Reads the file directly to confirm the merges reached disk and not only the store's
        // state.
        assertEquals("bb", new String(java.nio.file.Files.readAllBytes(new File(folder.getRoot(), "skin.txt").toPath())));

        // load keeps what it holds; sync sees the newer version and reads the file again.
        assertEquals("", ((Data) run((scope, c) -> StateStore.load(reader, c))).getValue());
        Data synced = (Data) run((scope, c) -> StateStore.sync(reader, c));
        assertEquals("bb", synced.getValue());
        assertEquals(writer.state.getVersion(), synced.getVersion());

        // A load that waits for the mutex resumes through its step and finishes the read.
        StateStore waiting = new StateStore(connection);
        Object loaded = run((scope, c) -> {
            // Holding the mutex first makes the load suspend. UNDISPATCHED starts it at once on
            // this thread, so it is still incomplete when checked.
            waiting.mutex.tryLock(null);
            Deferred load = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.UNDISPATCHED, (s, c2) -> StateStore.load(waiting, c2));
            assertFalse(load.isCompleted());
            waiting.mutex.unlock(null);
            return load.await(c);
        });
        assertEquals("bb", ((Data) loaded).getValue());

        // Closing releases the file, so a new storage can connect to it again.
        connection.close();
        storage(FileSystem.SYSTEM, "skin.txt").createConnection().close();
    }

    @Test
    public void theDataFlowPredicatesFollowVersionsAndStopAtFinal() throws Exception {
        // The two compared Data differ only in their third argument, so ElementTypeOrderCheck's
        // result turns on it: 5 against 5 gives true, and 6 gives false.
        Data owner = new Data("a", 0, 5);
        assertEquals(true, new ElementTypeOrderCheck(owner, null).invoke(new Data("a", 0, 5), null));
        assertEquals(false, new ElementTypeOrderCheck(owner, null).invoke(new Data("a", 0, 6), null));
        // NegatedTypeCheck accepts a Data but rejects a Final, which ends the data flow.
        assertEquals(true, new NegatedTypeCheck(2, null).invoke(owner, null));
        assertEquals(false, new NegatedTypeCheck(2, null).invoke(new Final(new IOException()), null));
    }

    @Test
    public void aRelativePathIsRefused() {
        OkioStorage storage = new OkioStorage(FileSystem.SYSTEM, TEXT, () -> Path.get("skin.txt", false));
        try {
            storage.createConnection();
            fail("relative path");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("requires absolute paths"));
        }
    }

    @Test
    public void retryMergesAgainAfterAFailedWrite() throws Exception {
        // Every open decrements the counter, so only the first opens fail, as many as it starts
        // with, and later opens succeed.
        int[] failures = {1};
        FileSystem flaky = new ForwardingFileSystem(FileSystem.SYSTEM) {
            @Override
            public FileHandle openReadWrite(Path file, boolean mustCreate, boolean mustExist) throws IOException {
                if (failures[0]-- > 0) {
                    throw new IOException("disk busy");
                }
                return super.openReadWrite(file, mustCreate, mustExist);
            }
        };
        StorageConnection connection = storage(flaky, "retry.txt").createConnection();
        StateStore store = new StateStore(connection);
        // One failing open against two attempts: the run still returns "b".
        assertEquals("b", run((scope, c) -> new RetryStep(store, 2).run(APPEND_B, c)));
        try {
            // Two failing opens use up both attempts, so the file system's IOException reaches the
            // caller.
            failures[0] = 2;
            run((scope, c) -> new RetryStep(store, 2).run(APPEND_B, c));
            fail("two failed writes with two attempts");
        } catch (IOException expected) {
            assertEquals("disk busy", expected.getMessage());
        }
        // After the failed run, load returns the very same state object the store already holds.
        assertSame(store.state, run((scope, c) -> StateStore.load(store, c)));
        connection.close();
    }
}
