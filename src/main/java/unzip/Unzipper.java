/*
 * Extracts every entry of a zip file, stripping fixed leading folder prefixes from entry names.
 * unzip walks the entries, emits a percentage for each one and skips names that resolve outside
 * the destination. It then creates directories or reads the whole entry into memory and hands the
 * bytes to writeFile. writeFile picks the DocumentFile path for mode 0 and the File path
 * otherwise, and each path retries once after a failure. Failures are recorded in the shared
 * UnzipFailureLog rather than thrown. The destination field must be set, with the type matching
 * the mode, before unzip is called.
 */
package unzip;

import app.compat2.CompatHelpers;
import app.compat2.CompatUtils;

import app.injector.GameLoader;

import app.task.SkinSource;

import documents.DocumentQueries;

import reports.ErrorReport;
import reports.UnzipFailureLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.observers.SerializedObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts a zip into destination. With mode 0 that is a DocumentFile; otherwise it is a File
 * written through CompatUtils shell helpers. Progress percentages are emitted to a subject.
 */
public final class Unzipper {
    /**
     * Checked only at the top of each entry, so the entry already being written finishes first.
     */
    public final AtomicBoolean cancelled;
    public final PublishSubject<Integer> progressTracker;
    public final LambdaObserver<Integer> progressSubscription;
    public final Context context;
    public final String zipPath;
    public final int mode;
    public final UnzipFailureLog resultLog;
    public GameLoader progressCallback;
    /**
     * Cast to DocumentFile when mode is 0 and to File otherwise.
     */
    public Object destination;

    public Unzipper(Context context, String zipPath, int mode) {
        this.mode = mode;
        this.cancelled = new AtomicBoolean(false);
        this.progressTracker = PublishSubject.create();

        this.context = context;
        this.zipPath = zipPath;
        // The shared UnzipFailureLog and its reports list are created only on first use, so
        // reports accumulate across Unzipper instances.
        if (UnzipFailureLog.instance == null) {
            UnzipFailureLog holder = new UnzipFailureLog(1);
            UnzipFailureLog.reports = new ArrayList<>();
            UnzipFailureLog.instance = holder;
        }
        this.resultLog = UnzipFailureLog.instance;

        Log.d("UnZip", "UnZip initialized with source: " + zipPath);

        // Progress is delivered on the main thread and sampled every 100 ms there, the newest value
        // of each period, before reaching SkinSource(this, 23).
        Observable<Integer> progressResult = this.progressTracker.observeOn(AndroidSchedulers.mainThread());
        TimeUnit u = TimeUnit.MILLISECONDS;
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(u, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");

        SkinSource progressConsumer = new SkinSource(this, 23);
        // Only onNext is handled; errors go to Functions.ON_ERROR_MISSING.
        LambdaObserver<Integer> subscriber = new LambdaObserver<>(progressConsumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        try {
            SerializedObserver<Integer> observer = new SerializedObserver<>(subscriber);
            // Only the newest value in each 100 ms window reaches the consumer. For example, if
            // 10, 20 and 30 arrive within one window, only 30 is delivered.
            progressResult.sample(100L, u, scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            // NullPointerException passes through unchanged. Fatal errors are rethrown by
            // throwIfFatal. Anything else goes to CompatUtils.propagateError and, if that returns,
            // becomes the cause of a NullPointerException.
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            CompatUtils.propagateError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        // Stored only after subscribing succeeds. unzip disposes it in its finally block, so a
        // second unzip on the same instance delivers no progress.
        this.progressSubscription = subscriber;
    }

    private void ignoreEntry(String filePath) {
    }

    /**
     * For a File destination, canonical paths resolve ".." and links before comparing. Example:
     * base /d with "a/../../x" gives /x, which is rejected. Adding the separator stops /d2 from
     * matching /d. For a DocumentFile destination, any ".." segment split on / or \ rejects the
     * name.
     */
    public boolean isWithinDestination(String name) throws IOException {
        if (destination instanceof File) {
            File base = (File) destination;
            String basePath = base.getCanonicalPath();
            String targetPath = new File(base, name).getCanonicalPath();
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        }
        for (String segment : name.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    public final void createDirectory(String name)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Mode 0 creates nothing here; writeFile5_3Plus creates parent folders only when a file
        // needs them, so empty zip directories are not reproduced.
        switch (mode) {
            case 0:
                break;
            default:
                try {
                    File dir = new File((File) destination, name);
                    CompatUtils.makeDirectoriesViaShell(dir.getAbsolutePath());
                } catch (InterruptedException ignore) {
                }
        }
    }

    public final void writeFile(String name, byte[] zipData) throws IOException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        switch (mode) {
            case 0:
                writeFile5_3Plus(name, zipData);
                break;
            default:
                writeFile5_1_1(name, zipData);
        }
    }

    private void writeFile5_3Plus(String name, byte[] zipData) throws IOException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DocumentFile rootPath = (DocumentFile) destination;
        // Each folder segment is matched case-insensitively against existing children before
        // creating one, so "Data/x.png" reuses an existing "data" folder.
        if (name.contains(File.separator)) {
            String parentPath = new File(name).getParent();
            String[] folders = parentPath.split("/");

            for (String s : folders) {
                DocumentFile[] contentFolders = rootPath.listFiles();
                DocumentFile folderMatch = null;

                for (DocumentFile cf : contentFolders) {
                    if (cf.isDirectory() && s.equalsIgnoreCase(cf.getName())) {
                        folderMatch = cf;
                        break;
                    }
                }

                if (folderMatch == null)
                    rootPath = rootPath.createDirectory(s);
                else
                    rootPath = folderMatch;
            }
        }

        // Only the last path segment is kept as the file name, as written: a '#', '?' or '%' in it
        // is no URI syntax.
        name = new File(name).getName();

        // A constructed guess at the child's document URI, used for the existence check and for
        // deletion. When createOutputFile returns a URI, the write uses that URI instead.
        Uri filePath = Uri.parse(rootPath.getUri().toString() + Uri.encode("/") + Uri.encode(name));
        Context context = this.context;

        Uri targetUri = filePath;
        if (!DocumentQueries.exists(context, filePath)) {
            try {
                Uri createdUri = CompatHelpers.createOutputFile(context, rootPath, name);
                if (createdUri != null)
                    targetUri = createdUri;
            } catch (Exception ignore) {
            }
        }

        // Opened for truncating write: "wt" from S, "rwt" on Q and R, and "w" before Q.
        try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(targetUri,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? "wt"
                        : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "rwt" : "w")) {
            // A null descriptor returns without a retry or a failure report.
            if (parcelFileDescriptor == null) {
                return;
            }
            FileOutputStream fos = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            try (fos) {
                fos.write(zipData);
                fos.flush();
                // Written and closed cleanly: the retry below is only for failures
                return;
            } catch (FileNotFoundException e) {
                Log.e("UnZipProcess", "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.e("UnZipProcess", "IO exception: " + e.getMessage());
            }
        } catch (FileNotFoundException e) {
            Log.e("UnZipProcess", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.e("UnZipProcess", "IO exception: " + e.getMessage());
        }

        // Reached only after opening or writing threw an exception.
        Log.w("UnZipProcess", "Unable to unzip the file: " + name + ". Trying another approach!");

        // One report is added per failed first attempt, and another if recreating the file also
        // fails.
        UnzipFailureLog.reports.add(new ErrorReport(1));
        if (DocumentQueries.exists(context, filePath)) {
            try {
                DocumentsContract.deleteDocument(context.getContentResolver(), filePath);
            } catch (Exception ignore) {
            }
        }
        try {
            Uri createdUri = CompatHelpers.createOutputFile(this.context, rootPath, name);
            if (createdUri != null) {
                CompatHelpers.writeBytesToUri(this.context, createdUri, zipData);
            } else {
                Log.e("UnZipProcess", "Failed to create file: " + name + " after retrying.");
                UnzipFailureLog.reports.add(new ErrorReport(1));
            }
        } catch (Exception ignore) {
        }
    }

    private void writeFile5_1_1(String name, byte[] zipData) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException, IOException {
        // The name is resolved relative to the File destination, which isWithinDestination has
        // already checked.
        File file = new File((File) destination, name);
        String fullPath = file.getAbsolutePath();

        try {
            String parentDir = file.getParentFile().getAbsolutePath();
            // Missing parent directories are created through the shell before writing.
            if (!CompatUtils.fileExistsViaShell(parentDir)) {
                CompatUtils.makeDirectoriesViaShell(parentDir);
            }

            boolean isFileWritten = CompatUtils.writeFileViaShell(fullPath, zipData);
            if (!isFileWritten) {
                UnzipFailureLog.reports.add(new ErrorReport(1));
                if (CompatUtils.fileExistsViaShell(fullPath)) {
                    CompatUtils.deleteFileViaShell(fullPath);
                }
                // The result of this second write is not checked.
                CompatUtils.writeFileViaShell(fullPath, zipData);
            }
        } catch (InterruptedException e) {
            e.getMessage();
            // An interrupt counts as one failure report and is not rethrown.
            UnzipFailureLog.reports.add(new ErrorReport(1));
        }
    }

    /**
     * Examples: "dragon2017/assets/img/a.png" gives "img/a.png", "assets/x" gives "x", and
     * "dragon2017/assets/" gives "", which unzip skips. The bare folders "dragon2017/" and
     * "assets/" give null, and any other name is returned unchanged.
     */
    public final String stripPrefix(String name) {
        if (name.equals("dragon2017/") || name.equals("assets/")) {
            return null;
        }

        if (name.startsWith("dragon2017/assets/") && name.length() >= 18) {
            return name.substring("dragon2017/assets/".length());
        }

        if (name.startsWith("assets/") && name.length() >= 7) {
            return name.substring("assets/".length());
        }

        return name;
    }

    public final boolean unzip() throws IOException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int totalWritten = 0;

        try (ZipFile zipFile = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            // Counts all entries, including those later skipped, so the final emitted value is 100
            // whenever the loop runs to the end.
            int totalEntries = zipFile.size();

            while (entries.hasMoreElements()) {
                if (cancelled.get()) {
                    // Cancellation returns false after one failure report; the finally block still
                    // disposes the progress subscription.
                    UnzipFailureLog.reports.add(new ErrorReport(1));
                    return false;
                }

                ZipEntry zipEntry = entries.nextElement();
                String name = stripPrefix(zipEntry.getName());
                totalWritten++;

                // Emitted before the skip checks, so skipped entries still advance progress.
                // Example: with 4 entries the values are 25, 50, 75 and 100.
                double progressValue = (double) totalWritten / totalEntries;
                int progressPercentage = (int) (progressValue * 100);
                progressTracker.onNext(progressPercentage);

                Log.d("UnZip", "Processing entry: " + name + " (" + progressPercentage + "%)");

                if (name == null || name.isEmpty()) {
                    continue;
                }

                if (!isWithinDestination(name)) {
                    Log.w("UnZip", "Skipping entry outside destination: " + name);
                    ignoreEntry(name);
                    continue;
                }

                if (zipEntry.isDirectory()) {
                    createDirectory(name);
                    Log.d("UnZip", "Directory created: " + name);
                } else {
                    try (InputStream inputStream = zipFile.getInputStream(zipEntry)) {
                        // The whole entry is held in memory before writing, so peak memory grows
                        // with the largest entry.
                        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int count;

                        while ((count = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, count);
                        }
                        writeFile(name, fileOutputStream.toByteArray());
                        Log.d("UnZip", "File processed: " + name);
                    }
                }
            }
            Log.d("UnZip", "Unzipping completed.");
        } catch (IOException e) {
            // Only IOException is logged here; reflective exceptions from the writers propagate
            // without a log line.
            Log.e("UnZip", "IOException during unzipping: " + e.toString());
            throw e;
        } finally {
            // Runs on success, cancellation and failure alike, which ends progress delivery for
            // this instance.
            if (progressSubscription != null && !progressSubscription.isDisposed()) {
                Log.d("UnZip", "Progress disposable disposed.");
                DisposableHelper.dispose(progressSubscription);
            }
        }

        // True even when individual writes failed; those show only as entries in
        // UnzipFailureLog.reports.
        return true;
    }
}
