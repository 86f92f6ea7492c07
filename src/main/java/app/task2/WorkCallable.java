/*
 * Runs one of three background jobs, chosen by an integer task type, on a single untyped payload.
 * Type 0 sends an HTTP settings request and hands the response to the controller. Type 1 checks
 * for a leftover crash marker or a pending crash report. Any other type extracts a zip archive
 * into a destination, checking storage access or Shizuku first. The payload is cast to the type
 * that the task type expects, so a mismatch fails with ClassCastException.
 */
package app.task2;

import android.os.Build;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.elfilibustero.injector.exceptions.InjectException;
import com.talletec.gfx.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.NavigableSet;
import java.util.concurrent.Callable;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import marker.CrashMarker;

import rikka.shizuku.Shizuku;

import crash.CrashReportSender;
import crash.CrashReportTask;

import storage.CrashMarkerFolder;
import storage.CrashReportStore;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import reports.ErrorReport;

import reports.UnzipFailureLog;

import http.HttpRequest;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import unzip.Unzipper;

public final class WorkCallable implements Callable {
    /**
     * 0 selects the settings request, 1 selects the crash check, and every other value, including
     * negatives, selects unzipping.
     */
    public final int taskType;
    public final Object payload;

    /**
     * The argument order is (payload, taskType), the reverse of the field order.
     */
    public WorkCallable(Object work, int taskType) {
        this.taskType = taskType;
        this.payload = work;
    }

    @Override
    public final Object call() throws InjectException, IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.taskType) {
            case 0:
                return this.callSettingsRequest();
            case 1:
                return this.callCrashReportCheck();
            default:
                return this.callUnzip();
        }
    }

    /**
     * Builds query params and headers, applies auth, executes the request, and returns whatever
     * controller.parseResponse yields. On IOException it logs and returns null, so callers must
     * handle a null result.
     */
    private Object callSettingsRequest() {
        SettingsRequest settingsRequest = (SettingsRequest) payload;
        SettingsInfo settingsData = (SettingsInfo) settingsRequest.settings;
        SettingsController controller = (SettingsController) settingsRequest.controller;
        String url = controller.url;
        // Asserts that the call is on a Crashlytics blocking worker, because request.execute()
        // below blocks.
        CrashlyticsWorkers.checkBlockingThread();

        try {
            HashMap queryParams = SettingsController.buildQueryParams(settingsData);
            HttpRequest request = new HttpRequest(url, queryParams);
            request.headers.put("User-Agent", "Crashlytics Android SDK/19.4.4");
            request.headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
            SettingsController.applyAuth(request, settingsData);
            String requestMessage = "Requesting settings from " + url;
            // Both log messages are built every time, but each is emitted only when its level is
            // loggable for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", requestMessage, null);
            }
            String paramsMessage = "Settings query params were: " + queryParams;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", paramsMessage, null);
            }
            // Only IOException is caught; any other exception from execute or parseResponse
            // propagates out of call().
            return controller.parseResponse(request.execute());
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e);
            return null;
        }
    }

    /**
     * Returns true, and consumes the marker, when a crash marker file exists. Otherwise it returns
     * the send policy's decision for the first stored report name, or false when no reports are
     * stored.
     */
    private Object callCrashReportCheck() {
        CrashReportSender sender = ((CrashReportTask) payload).sender;
        CrashlyticsWorkers.checkBackgroundThread();
        CrashMarker marker = sender.record;
        String name = marker.name;
        CrashMarkerFolder markerFolder = (CrashMarkerFolder) marker.store;
        // A leftover marker file means the previous run crashed; consume it
        if (new File(markerFolder.dir, name).exists()) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
            }
            // The delete result is ignored; removing the file stops the next check from reporting
            // the same crash again.
            new File(markerFolder.dir, name).delete();
            return true;
        }

        CrashReportStore store = (CrashReportStore) sender.storeHolder.value;
        NavigableSet reports = store.listReports();
        String latestReport = null;
        if (!reports.isEmpty()) {
            // NavigableSet.first() takes the lowest element under the set's ordering.
            latestReport = (String) reports.first();
        }
        // This is null only when the report set was empty.
        if (latestReport == null) {
            return false;
        }
        return sender.sendPolicy.shouldSend(latestReport);
    }

    /**
     * Validates the destination, then on API 27 and above extracts entries itself with
     * commons-compress. Older APIs, or a builder API that is not available, fall back to
     * unzip.unzip(). Returns Boolean.TRUE on completion or FALSE when cancelled.
     */
    private Object callUnzip() throws InjectException, IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Unzipper unzip = (Unzipper) this.payload;
        LambdaObserver<Integer> progressSubscription = unzip.progressSubscription;
        // Mode 0 writes through a DocumentFile; every other mode goes through Shizuku, whose
        // checks run in order: permission, then binder alive, then version.
        if (unzip.mode == 0) {
            DocumentFile destination = (DocumentFile) unzip.destination;
            if (destination == null || !destination.canWrite()) {
                // The failure is recorded in UnzipFailureLog before the exception aborts the job.
                ErrorReport error = new ErrorReport(1);
                UnzipFailureLog.reports.add(error);
                throw new InjectException(unzip.context.getString(R.string.game_folder_unavailable));
            }
        } else {
            // Shizuku reports a granted permission as 0, matching
            // PackageManager.PERMISSION_GRANTED.
            if (Shizuku.checkSelfPermission() != 0) {
                throw new InjectException("Shizuku requires permission");
            }
            if (!Shizuku.pingBinder()) {
                throw new InjectException("Shizuku is not running");
            }
            if (Shizuku.isPreV11()) {
                throw new InjectException("Shizuku only requires Android 11 or newer.");
            }
        }

        // The test is strictly greater than O (API 26), so API 26 itself takes the fallback at the
        // end.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            Log.d("UnZip", "Unzipping started for source: " + unzip.zipPath);
            try {
                try {
                    ZipFile.Builder builder = new ZipFile.Builder();
                    builder.setFile(unzip.zipPath);
                    ZipFile zipFile = builder.get();
                    // The entries are copied into a list so they can be enumerated twice: once to
                    // count and once to extract.
                    LinkedList entries = new LinkedList(Collections.list(zipFile.getEntries()));
                    try {
                        Enumeration entryIterator = Collections.enumeration(entries);
                        Enumeration countingIterator = Collections.enumeration(entries);
                        // After this loop, total equals entries.size().
                        int total = 0;
                        while (countingIterator.hasMoreElements()) {
                            countingIterator.nextElement();
                            total++;
                        }
                        int processed = 0;
                        Boolean result = Boolean.TRUE;

                        while (entryIterator.hasMoreElements()) {
                            // Cancellation is checked before each entry. Files already written
                            // stay in place, a failure report is logged, and FALSE is returned.
                            if (unzip.cancelled.get()) {
                                ErrorReport error = new ErrorReport(1);
                                UnzipFailureLog.reports.add(error);
                                result = Boolean.FALSE;
                                break;
                            }

                            ZipArchiveEntry entry = (ZipArchiveEntry) entryIterator.nextElement();
                            String entryPath = unzip.stripPrefix(entry.getName());
                            processed++;
                            // For example, 3 of 8 entries gives 37.5, truncated to 37. Progress
                            // advances before the skip checks, so skipped entries still count, and
                            // the last entry always reports 100. With zero entries the loop never
                            // runs, so there is no division by zero.
                            int progress = (int) ((processed / (double) total) * 100.0);
                            unzip.progressTracker.onNext(progress);
                            Log.d("UnZip", "Processing entry: " + entryPath + " (" + progress + "%)");

                            // An entry whose stripped path is null or empty is skipped without
                            // writing.
                            if (entryPath == null || entryPath.isEmpty()) continue;
                            // Entries that would resolve outside the destination are logged and
                            // skipped rather than written.
                            if (!unzip.isWithinDestination(entryPath)) {
                                Log.w("UnZip", "Skipping entry outside destination: " + entryPath);
                                continue;
                            }
                            if (entry.isDirectory()) {
                                unzip.createDirectory(entryPath);
                                Log.d("UnZip", "Directory created: " + entryPath);
                                continue;
                            }

                            InputStream fileStream = zipFile.getInputStream(entry);
                            try {
                                // The whole entry is buffered in memory before writeFile, so each
                                // file needs heap space equal to its uncompressed size.
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                byte[] data = new byte[8192];
                                int count;
                                while ((count = fileStream.read(data)) != -1) buffer.write(data, 0, count);
                                unzip.writeFile(entryPath, buffer.toByteArray());
                                Log.d("UnZip", "File processed: " + entryPath);
                            } finally {
                                fileStream.close();
                            }
                        }
                        if (result) {
                            Log.d("UnZip", "Unzipping completed.");
                        }
                        return result;
                    } finally {
                        // The archive is closed on normal return, on cancellation and on
                        // exceptions.
                        zipFile.close();
                    }
                } catch (NoSuchMethodError err) {
                    // Older commons-compress without the builder API
                    Log.w("UnZip", "NoSuchMethodError encountered, falling back to pre-V8 unzipping.");
                } catch (IOException err) {
                    // An IOException is logged and rethrown, so the fallback at 261 is not
                    // attempted for I/O failures.
                    Log.e("UnZip", "IOException during unzipping: " + err.toString());
                    throw err;
                }

                // This is reached only after a NoSuchMethodError from the builder path.
                return unzip.unzip();
            } finally {
                // This runs on every exit from the API 27+ branch, including exceptions. It
                // disposes the progress subscription unless it is null or already disposed.
                if (progressSubscription != null && !progressSubscription.isDisposed()) {
                    Log.d("UnZip", "Progress disposable disposed.");
                    DisposableHelper.dispose(progressSubscription);
                }
            }
        }

        // This path leaves the progress subscription as it is.
        Log.d("UnZip", "Unzipping using pre-V8 method for source: " + unzip.zipPath);
        return unzip.unzip();
    }
}
