/*
 * Gathers helpers for a compatibility layer: abstract hooks that subclasses fill in to build
 * intents, parse results, reflect on types and build Play services clients, plus static utilities.
 * The static utilities read streams into arrays in growing chunks, copy streams and raw resources
 * into cache files, map content URIs into memory, adjust typeface weights, pass errors to the
 * thread's uncaught-exception handler, and locate a system emoji font provider. A group of shell
 * helpers runs sh -c through Shizuku's process API to test, delete, create and write paths,
 * quoting each path with escapeShellArg first. The static methods keep no state of their own;
 * readFully hands its chunks to joinBuffers to assemble.
 */
package app.compat2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.StrictMode;
import android.util.Log;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.math.MathUtils;
import androidx.core.provider.FontRequest;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuRemoteProcess;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public abstract class CompatUtils {

    /**
     * Caps only readFully's starting chunk size; once reading is under way, chunks grow past it.
     */
    private final static int MAX_BUFFER_SIZE = 8*1024;
    /**
     * Floor for readFully's starting chunk; because Integer.highestOneBit(0) is 0, the first chunk
     * is exactly these 128 bytes.
     */
    private final static int DEFAULT_BUFFER_SIZE = 128;

    /**
     * Abstract hooks that each concrete subclass supplies; none of the static helpers below calls
     * them.
     */
    public abstract Object parseResult(int resultCode, Intent intent);
    public abstract String[] getFieldNames(Class type);

    public abstract boolean isSupported(Class type);
    public abstract Constructor getConstructor(Class type);
    public abstract Method getFieldMethod(Class type, Field field);
    public abstract Intent createIntent(Context context, Parcelable input);


    /**
     * By default there is no result ready without launching, so null is returned and the caller
     * goes on to the intent from createIntent.
     */
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Parcelable input){
        return null;
    }
    public Api.Client buildClient(Context context, Looper mainLooper, ClientSettings clientSettings, Object apiOptions,
                                              GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Both listeners are cast to the internal listener types, so arguments that don't
        // implement them throw ClassCastException. buildClientImpl throws unless it is overridden.
        return buildClientImpl(context,mainLooper,clientSettings,apiOptions,(ConnectionCallbacks)connectionCallbacks,(OnConnectionFailedListener)onConnectionFailedListener);
    }
    /**
     * The default body only throws, so any subclass used through buildClient has to override this.
     */
    public Api.Client buildClientImpl(Context context, Looper mainLooper, ClientSettings clientSettings, Object apiOptions,
                                                   ConnectionCallbacks connected, OnConnectionFailedListener failed) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Bridges a coroutine Deferred to a Guava ListenableFuture by mapping the Deferred's
     * completion onto the adapter's completer.
     */
    public static ListenableFuture asListenableFuture(final Deferred deferred) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            // invokeImmediately is true, so a Deferred that has already finished runs the handler
            // at once; onCancelling is false, so the handler waits for final completion and
            // getCompleted can be read.
            deferred.invokeOnCompletion(false,true, (Function1<Throwable, Unit>) cause -> {
                // No cause is a result, a CancellationException is a cancel, any other is a failure.
                if (cause == null) {
                    completer.set(deferred.getCompleted());
                } else if (cause instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(cause);
                }
                return Unit.INSTANCE;
            });
            // The returned string only labels the future in its toString, for debugging.
            return "Deferred.asListenableFuture";
        });
    }

    /**
     * Builds an array of exactly totalLength bytes from the front of the queue and removes the
     * buffers it uses. The queue must hold at least totalLength bytes; otherwise remove throws
     * NoSuchElementException. An empty queue gives an empty array whatever totalLength is.
     */
    public static byte[] joinBuffers(ArrayDeque buffers, int totalLength) {
        if (buffers.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) buffers.remove();
        int length = first.length;
        // A first chunk of exactly the requested size is returned as is, with no copy.
        if (length == totalLength) {
            return first;
        }
        // When totalLength is below first.length, this truncates and remaining is negative, so
        // the loop is skipped. With chunks of 128 and 512 bytes and totalLength = 300, all 128
        // bytes are copied, then 172 more from the second chunk at offset 128.
        byte[] result = Arrays.copyOf(first, totalLength);
        int remaining = totalLength - length;
        while (remaining > 0) {
            // Each further chunk is taken off the queue; the last one may be copied only in part,
            // and its unfilled tail is dropped.
            byte[] next = (byte[]) buffers.remove();
            int count = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    /**
     * Reads the stream to its end into queued chunks and then joins them. totalRead counts only
     * the bytes actually read, so joinBuffers drops the unfilled tail of the last chunk. The
     * stream is not closed here.
     */
    public static byte[] readFully(InputStream source) throws IOException {
        ArrayDeque buffers = new ArrayDeque(20);
        // Evaluates to 128: highestOneBit(0) is 0, the max with 128 gives 128, and the min with
        // 8192 keeps it at 128.
        int bufferSize = Math.min(MAX_BUFFER_SIZE, Math.max(DEFAULT_BUFFER_SIZE, Integer.highestOneBit(0) * 2));
        int totalRead = 0;
        // 2147483639 is the largest total this method returns; each chunk is trimmed so that the
        // sum never passes it.
        while (totalRead < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
            byte[] chunk = new byte[chunkSize];
            // The chunk is queued before it is filled, so a stream that ends partway through a
            // chunk still leaves those bytes reachable by joinBuffers.
            buffers.add(chunk);
            int offset = 0;
            // read may return fewer bytes than asked for, so this loop keeps filling the same
            // chunk until it is full or the stream ends.
            while (offset < chunkSize) {
                int read = source.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return joinBuffers(buffers, totalRead);
                }
                totalRead += read;
                offset += read;
            }
            // Small buffers grow fourfold, larger ones double
            long nextSize = (long) bufferSize * (bufferSize < 4096 ? 4 : 2);
            // Trace: 128 becomes 512, then 2048, then 8192, then 16384. The multiplication is done
            // in long so it can't wrap, and any product past Integer.MAX_VALUE is clamped to it.
            if (nextSize > Integer.MAX_VALUE) {
                bufferSize = Integer.MAX_VALUE;
            } else if (nextSize < Integer.MIN_VALUE) {
                bufferSize = Integer.MIN_VALUE;
            } else {
                bufferSize = (int) nextSize;
            }
        }
        // After exactly 2147483639 bytes, one more byte means the input can't fit; end-of-stream
        // at that point returns the full capped array instead.
        if (source.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinBuffers(buffers, 2147483639);
    }

    /**
     * Returns null, not the input, when no adjustment applies: below API 31, when the adjustment
     * is undefined or zero, or when the typeface is null.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || configuration.fontWeightAdjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED || configuration.fontWeightAdjustment == 0 || typeface == null) {
            return null;
        }
        int weight = typeface.getWeight();
        // The weight is shifted and clamped to the platform range: weight 400 with adjustment 300
        // gives 700, while 900 with 300 gives 1200, which is clamped to FONT_WEIGHT_MAX.
        return Typeface.create(typeface, MathUtils.clamp(weight + configuration.fontWeightAdjustment, FontStyle.FONT_WEIGHT_MIN, FontStyle.FONT_WEIGHT_MAX), typeface.isItalic());
    }

    /**
     * Throws IllegalArgumentException carrying the message when the condition is false; note that
     * the message comes first here, unlike in checkNotNull.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Zero passes; any negative value throws IllegalArgumentException with no message.
     */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }
    /**
     * Overwrites the file with everything left in the stream and returns false on any IOException
     * after logging it. The input stream stays open for the caller to close; only the output is
     * closed here.
     */
    public static boolean copyToFile(File file, InputStream inputStream) {
        // Disk writes are allowed on this thread for the copy, and the previous policy is restored
        // in finally, even when the copy fails.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * Hands the error to the current thread's uncaught-exception handler. Null becomes a
     * NullPointerException. Types other than those listed are wrapped in UndeliverableException,
     * which keeps the original as its cause.
     */
    public static void propagateError(Throwable error) {
        if (error == null) {
            error = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        } else if (!(error instanceof OnErrorNotImplementedException)) {
            boolean isIllegalState = error instanceof IllegalStateException;
            if (!isIllegalState && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof CompositeException)) {
                error = new UndeliverableException(error);
            }
        }
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        // The error is handed straight to the handler rather than rethrown, so this method returns
        // once the handler does.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }
    /**
     * Starts the command with the environment and working directory both passed as null; the first
     * null in invoke stands for the static receiver. Reflection failures surface as the declared
     * exceptions.
     */
    public static ShizukuRemoteProcess runShellCommand(String[] command) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Shizuku keeps newProcess private, so it is reached by reflection.
        Method newProcess = Shizuku.class.getDeclaredMethod("newProcess", String[].class, String[].class, String.class);
        newProcess.setAccessible(true);
        return (ShizukuRemoteProcess) newProcess.invoke(null, command, null, null);
    }

    /**
     * Tests the path with a shell test that prints exists only on success; a null process gives
     * false.
     */
    public static boolean fileExistsViaShell(String path) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, InterruptedException {
        ShizukuRemoteProcess process = runShellCommand(new String[]{"sh", "-c", "[ -e " + escapeShellArg(path) + " ] && echo 'exists'"});
        if (process == null) {
            return false;
        }
        // Read the output before falling back to the exit status
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed so that a trailing carriage return or spaces don't hide the
                // match.
                if ("exists".equals(line.trim())) {
                    return true;
                }
            }
        }

        // Fallback if output not received, check exit status
        return process.waitFor() == 0;
    }
    /**
     * Removes the path with rm and reports success from the exit status; rm without -r fails on a
     * directory, which gives false.
     */
    public static boolean deleteFileViaShell(String path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, InterruptedException {
        ShizukuRemoteProcess process = runShellCommand(new String[]{"sh", "-c", "rm " + escapeShellArg(path)});
        if (process == null) return false;

       return process.waitFor() == 0;
    }

    /**
     * Creates the directory and any missing parents with mkdir -p; the call blocks until mkdir
     * ends but returns nothing about its outcome.
     */
    public static void makeDirectoriesViaShell(String path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, InterruptedException {
        ShizukuRemoteProcess process = runShellCommand(new String[]{"sh", "-c", "mkdir -p " + escapeShellArg(path)});
        if (process == null) return;
        process.waitFor();
    }
    public static String escapeShellArg(String arg) {
        // Wraps the argument in single quotes so the shell reads it as one literal word
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    /**
     * Streams content into cat's standard input, and cat writes it to the path, replacing any
     * earlier contents; the result is true only if cat exits with 0.
     */
    public static boolean writeFileViaShell(String filePath, byte[] content) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, InterruptedException {
        String escapedPath = escapeShellArg(filePath);
        ShizukuRemoteProcess process = runShellCommand(new String[]{"sh", "-c", "cat > " + escapedPath});

        if (process == null) return false;

        // Closing the stream at the end of this block ends cat's input, which cat needs before it
        // can exit, so waitFor comes only after the block.
        try (OutputStream outputStream = new BufferedOutputStream(process.getOutputStream())) {
            outputStream.write(content);
        } catch (IOException e) {
            return false;
        }

        // The exit code is taken first, and the output and error streams are then closed without
        // their contents being read.
        int exitCode = process.waitFor();
        InputStream is = process.getInputStream();
        InputStream es = process.getErrorStream();

        BufferedReader stdInput = new BufferedReader(new InputStreamReader(is));
        BufferedReader stdError = new BufferedReader(new InputStreamReader(es));

        stdInput.close();
        stdError.close();

        return exitCode == 0;
    }
    /**
     * Null is allowed and does nothing; an IOException from close is swallowed, so callers in
     * finally blocks get no exception from here.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
                // Ignore exceptions during close
            }
        }
    }



    /**
     * Maps the whole content behind the URI read-only. It returns null when the resolver gives no
     * descriptor or any IOException occurs. The mapping stays valid after try-with-resources
     * closes the stream, channel and descriptor.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor fd = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel fileChannel = fileInputStream.getChannel();
                long size = fileChannel.size();
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Finds a new empty file in the cache directory, named from this process and thread id plus a
     * counter, such as .font1234-1240-0, then -1 and so on.
     */
    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // Up to 100 names are tried; an existing name or an IOException moves on to the next one,
        // and null comes back when all of them fail.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Copies the given raw resource into the file.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int resourceId) {
        InputStream stream = null;
        try {
            // The resource stream is opened here and closed in finally, because copyToFile leaves
            // its input open; the result is copyToFile's.
            stream = resources.openRawResource(resourceId);
            return copyToFile(file, stream);
        } finally {
            closeQuietly(stream);
        }
    }

    /**
     * Builds an emoji config from the first system font provider, or returns null when none is
     * found; on API 28 and later the API 28 helper reads the provider's signatures.
     */
    public static FontRequestEmojiCompatConfig getDefaultEmojiConfig(Context context) {
        FontRequestEmojiCompatConfig defaultConfig = null;
        DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper reflector = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() : new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper();
        FontRequest request = getFontRequest(context, reflector);
        if (request != null) {
            defaultConfig = new FontRequestEmojiCompatConfig(context, request);
        }
        return defaultConfig;
    }
    /**
     * Scans the content providers that answer the emoji font load intent and picks the first one
     * whose app has FLAG_SYSTEM. Its authority, its package, the query emojicompat-emoji-font and
     * its signing certificates make up the request.
     */
    private static FontRequest getFontRequest(Context context, DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper reflector) {
        PackageManager packageManager = context.getPackageManager();
        // A null package manager throws NullPointerException with this message.
        checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        String authority = "";
        ProviderInfo providerInfo = null;
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ProviderInfo candidate = it.next().providerInfo;
            // Only system-installed providers are accepted
            if (candidate != null && candidate.applicationInfo != null && (candidate.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                providerInfo = candidate;
                break;
            }
        }
        if (providerInfo == null) {
            return null;
        }
        try {
            authority = providerInfo.authority;
            String packageName = providerInfo.packageName;
            Signature[] signingSignatures = reflector.getSigningSignatures(packageManager, packageName);
            // Each signature is turned into its byte form, and all of them go into one inner list,
            // so the request carries a single certificate set holding every signature.
            List signatures = new ArrayList();
            for (Signature sig : signingSignatures) {
                signatures.add(sig.toByteArray());
            }
            List<List<byte[]>> certificates = Collections.singletonList(signatures);
            return new FontRequest(authority, packageName, "emojicompat-emoji-font", certificates);
        } catch (PackageManager.NameNotFoundException e) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            return null;
        }
    }


}
