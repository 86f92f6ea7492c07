/*
 * Holds one storage connection's value as a Data state tagged with the coordinator's version, and
 * lets callers load it, re-read it after another writer moved the version on, or change it through
 * a suspending transform. load, sync and merge each take the store's mutex first and, once it is
 * taken, release it before they return a result or throw, so on one store they never overlap.
 * readIndex does the actual read and takes no lock of its own. state is what all four share and
 * replace.
 */
package app.coroutine;

import androidx.datastore.core.Data;
import androidx.datastore.core.ReadScope;
import androidx.datastore.core.State;
import androidx.datastore.core.StorageConnection;
import androidx.datastore.core.WriteScope;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Keeps the value of one storage connection (such as storage.OkioStorage's) as a Data state with
 * the version that the connection's coordinator gives it. Each function suspends as a Kotlin
 * suspend function does: it keeps its place in its step continuation, which calls it again with
 * the top bit of its label set when the awaited call resumes it.
 */
public final class StateStore {
    /**
     * Read block handed to connection.readScope. It reads the data through the scope and ignores
     * the lock flag it is given. It captures nothing, so one instance serves every read.
     */
    public static final Function3 READ_DATA = (scope, locked, continuation) -> ((ReadScope) scope).readData((Continuation) continuation);

    public final StorageConnection connection;
    /**
     * Starts unlocked. readIndex relies on its callers holding it.
     */
    public final Mutex mutex = MutexKt.Mutex(false);
    /**
     * Null until the first read. Afterwards only readIndex and merge set it, always to a Data.
     */
    public State state;

    public StateStore(StorageConnection connection) {
        this.connection = connection;
    }

    /**
     * Reads the file's value under the coordinator's current version (index) into state.
     */
    public Object readIndex(Continuation continuation) {
        IndexStepContinuation step;
        // A step continuation whose label has the top bit set is this call being resumed. Clearing
        // the bit makes the label name the step to go on from again. Any other continuation means
        // a fresh call, which gets a new step wrapping the caller's continuation.
        if (continuation instanceof IndexStepContinuation && (((IndexStepContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            step = (IndexStepContinuation) continuation;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new IndexStepContinuation(this, (ContinuationImpl) continuation);
        }
        // result is what the awaited call resumed with. A failure inside it is thrown here, before
        // any step continues.
        Object result = step.result;
        ResultKt.throwOnFailure(result);
        if (step.label == 0) {
            step.store = this;
            step.label = 1;
            // The version is taken before the data is read. If a write lands between the two, the
            // Data keeps the older version, and a later sync sees the mismatch and reads again.
            result = connection.getCoordinator().getVersion(step);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        if (step.label == 1) {
            step.index = (Integer) result;
            step.label = 2;
            // The step moves to label 2 before the read, so on resumption the read's value arrives
            // in result and falls through to building the Data.
            result = step.store.connection.readScope(READ_DATA, step);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // A null value gets hash 0. For example, reading null at version 5 stores Data(null, 0,
        // 5).
        step.store.state = new Data(result, result == null ? 0 : result.hashCode(), step.index);
        return step.store.state;
    }

    /**
     * Under the store's mutex, reads the file unless a Data state is already held; returns it.
     */
    public static Object load(StateStore store, Continuation continuation) {
        LoadStepContinuation step;
        // Same resume test as in readIndex.
        if (continuation instanceof LoadStepContinuation && (((LoadStepContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            step = (LoadStepContinuation) continuation;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new LoadStepContinuation(store, (ContinuationImpl) continuation);
        }
        Object result = step.result;
        try {
            ResultKt.throwOnFailure(result);
            if (step.label == 0) {
                step.store = store;
                step.mutex = store.mutex;
                step.label = 1;
                result = step.mutex.lock(null, step);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            if (step.label == 1) {
                step.label = 2;
                // A held Data is returned without touching the file. Anything else, such as null
                // before the first read, triggers readIndex.
                result = step.store.state instanceof Data ? step.store.state : step.store.readIndex(step);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
        } catch (Throwable failure) {
            // Label 2 is set only after the lock was obtained. At label 1 the lock call itself
            // failed, so there is nothing to release.
            if (step.label == 2) {
                step.mutex.unlock(null);
            }
            throw failure;
        }
        step.mutex.unlock(null);
        return result;
    }

    /**
     * Under the store's mutex, reads the file again when its version is no longer the held state's
     * (another store on the connection wrote it); returns the state.
     */
    public static Object sync(StateStore store, Continuation continuation) {
        SyncStepContinuation step;
        if (continuation instanceof SyncStepContinuation && (((SyncStepContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            step = (SyncStepContinuation) continuation;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new SyncStepContinuation(store, (ContinuationImpl) continuation);
        }
        Object result = step.result;
        try {
            ResultKt.throwOnFailure(result);
            if (step.label == 0) {
                step.store = store;
                step.mutex = store.mutex;
                step.label = 1;
                result = step.mutex.lock(null, step);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            if (step.label == 1) {
                step.label = 2;
                // The coordinator's current version is asked for while the lock is held, so this
                // store cannot change state in the meantime.
                result = step.store.connection.getCoordinator().getVersion(step);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            if (step.label == 2) {
                State held = step.store.state;
                step.label = 3;
                // With version 3 held and the coordinator at 3, the held state is returned as is.
                // If the coordinator is at 4, or nothing is held yet, the file is read again.
                result = held != null && held.getVersion() == (Integer) result ? held : step.store.readIndex(step);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
        } catch (Throwable failure) {
            // Labels 2 and 3 mean the lock is held. Label 1 means the lock call failed.
            if (step.label > 1) {
                step.mutex.unlock(null);
            }
            throw failure;
        }
        step.mutex.unlock(null);
        return result;
    }

    /**
     * Under the store's mutex, applies the suspending transform (value, continuation) to the held
     * value (read first if none is held), writes the result to the file, takes the next version
     * and returns the new value.
     */
    public static Object merge(StateStore store, Object transform, Continuation continuation) {
        MergeStepContinuation step;
        if (continuation instanceof MergeStepContinuation && (((MergeStepContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            step = (MergeStepContinuation) continuation;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new MergeStepContinuation(store, (ContinuationImpl) continuation);
        }
        Object result = step.result;
        try {
            ResultKt.throwOnFailure(result);
            if (step.label == 0) {
                // argument holds the transform until step 3, then the transformed value that is
                // written and returned.
                step.argument = transform;
                step.store = store;
                step.label = 1;
                result = store.mutex.lock(null, step);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            if (step.label == 1) {
                step.label = 2;
                // The transform always sees a value: the held Data, or a fresh read when none is
                // held.
                result = step.store.state instanceof Data ? step.store.state : step.store.readIndex(step);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            if (step.label == 2) {
                step.data = (Data) result;
                step.label = 3;
                // The transform is a suspending function of (value, continuation). If it suspends,
                // its result later arrives through the step.
                result = ((Function2) step.argument).invoke(step.data.getValue(), step);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            if (step.label == 3) {
                Object value = result;
                step.argument = value;
                step.label = 4;
                // value is captured in the write block, so the block writes exactly what the
                // transform gave.
                result = step.store.connection.writeScope((Function2) (scope, written) -> ((WriteScope) scope).writeData(value, (Continuation) written), step);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            if (step.label == 4) {
                step.label = 5;
                // The version is raised only after the write returned. If the write throws, state
                // and version stay as they were and the lock is released, which lets RetryStep try
                // the merge again on an IOException.
                result = step.store.connection.getCoordinator().incrementAndGetVersion(step);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            Object value = step.argument;
            // The new state takes the raised version. For example, writing "x" when the version
            // goes from 4 to 5 stores Data("x", "x".hashCode(), 5).
            step.store.state = new Data(value, value == null ? 0 : value.hashCode(), (Integer) result);
        } catch (Throwable failure) {
            // From label 2 on, the lock is held, including when the transform, write or version
            // call fails.
            if (step.label > 1) {
                step.store.mutex.unlock(null);
            }
            throw failure;
        }
        step.store.mutex.unlock(null);
        // Returns the value the transform produced, not the Data that wraps it.
        return step.argument;
    }
}
