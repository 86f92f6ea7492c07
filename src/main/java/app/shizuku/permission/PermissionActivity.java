/*
 * Checks and requests the storage access the app needs, either through a granted document-tree
 * folder or through Shizuku, and also starts the in-app review and Shizuku install flows. onCreate
 * must run first: it sets the weak self-reference, turns on crash collection, and registers the
 * Shizuku permission listener, the activity-result launcher and the review client, which later
 * calls read. showPermissionDialog picks a prompt from Config.getPermission() and the live Shizuku
 * state, and keeps the Shizuku prompt in the dialog field. onResume reopens that prompt once it is
 * no longer showing. hasStoragePermission answers the same question without any UI.
 */
package app.shizuku.permission;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talletec.gfx.AppLoader;
import com.talletec.gfx.DismissDialogClickListener;
import com.talletec.gfx.R;
import com.talletec.gfx.utils.Config;

import review.ReviewCallback;
import review.ReviewClient;

import reviewservice.ReviewRequestTask;
import reviewservice.ReviewService;

import common.Logger;
import app.storage.StorageUris;
import app.crash.ClickActionListener;
import app.media.TypedHolder;
import dialogs.PermissionFragment;

import reviewerrors.ReviewErrorCodes;

import strings.StringFormatter;

import settings.CollectionSettings;

import game.GameType;

import crashcore.CrashReportingCore;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import rikka.shizuku.Shizuku;

public abstract class PermissionActivity extends AppCompatActivity {

    /**
     * Created in onCreate with a StartActivityForResult contract whose result goes to a
     * ReviewHandler; it is null until onCreate runs.
     */
    public ActivityResultLauncher permissionLauncher;
    /**
     * Holds the ReviewClient in its data field; appReviewBar casts it back, so it must hold a
     * ReviewClient.
     */
    public TypedHolder reviewManager;
    /**
     * The same instance is registered with Shizuku in onCreate and removed in onDestroy, so it
     * must not be replaced between the two.
     */
    public final EmptyCallback permissionListener = new EmptyCallback();
    /**
     * Read only in onResume; the Shizuku prompt is rebuilt there only while this is true.
     */
    public final AtomicBoolean needsPermissionDialog = new AtomicBoolean(false);
    /**
     * A weak reference does not keep the activity reachable; once it is cleared,
     * hasStoragePermission falls back to the application context.
     */
    public WeakReference activityRef;
    /**
     * Holds the most recent Shizuku prompt built by showPermissionDialog; the folder-access prompt
     * is a local and is not kept here.
     */
    public PermissionDialog dialog = null;

    /**
     * Opens Shizuku if it has a launch intent, otherwise its store listing, first through the
     * market scheme and then through the web store page.
     */
    public final void openShizukuApp() {
        final String SHIZUKU_PACKAGE_NAME = "moe.shizuku.privileged.api";
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(SHIZUKU_PACKAGE_NAME);
        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            try {
                startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + SHIZUKU_PACKAGE_NAME)));
            } catch (android.content.ActivityNotFoundException anfe) {
                // Reached only when no installed app handles the market scheme.
                startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + SHIZUKU_PACKAGE_NAME)));
            }
        }
    }

    /**
     * Opens a URL in whatever app handles it; NEW_TASK is added, and every failure, such as no
     * handler or a bad URL, is swallowed, so the caller gets no signal.
     */
    public final void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Throwable unused) {
        }
    }

    /**
     * Requests the in-app review flow and routes its outcome to a ReviewHandler; when the client
     * has no service, an already-failed task is built instead, so the handler runs in both cases.
     */
    public final void appReviewBar() {
        Object[] args = new Object[1];
        ReviewClient client = (ReviewClient) reviewManager.data;
        args[0] = client.packageName;
        Logger logger = ReviewClient.logger;
        logger.info("requestInAppReview (%s)", args);
        ReviewService service = client.service;
        Task task;
        // A null service is treated as the store app being missing or unofficial, and the request
        // fails at once with code -1.
        if (service == null) {
            Object[] errorArgs = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        Logger.format(logger.tag, "Play Store app is either not installed or not the official version", errorArgs));
            }
            Locale locale = Locale.getDefault();
            Integer code = -1;
            HashMap messages = ReviewErrorCodes.messages;
            Integer key = -1;
            // When the error table has no entry for -1, the text part is empty, giving "Review
            // Error(-1): ".
            String message = String.format(locale, "Review Error(%d): %s", code,
                    !messages.containsKey(key) ? ""
                    : StringFormatter.join((String) messages.get(key),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) ReviewErrorCodes.names.get(key), ")"));
            // The ApiException carries this Status, so the listener can read the -1 code and the
            // message from the failed task.
            Status status = new Status(-1, message, null);
            task = Tasks.forException(new ApiException(status));
        } else {
            // The task returned below completes when the callback or the request sets this source.
            TaskCompletionSource completer = new TaskCompletionSource();
            ReviewCallback callback = new ReviewCallback(client, completer, completer);
            ReviewRequestTask request = new ReviewRequestTask(service, completer, completer, callback);
            // Posting to the service's handler means the request runs later on that handler's
            // looper, not inside this call.
            service.getHandler().post(request);
            task = completer.getTask();
        }
        // A Task also calls listeners added after it has already completed, so the failed-task
        // branch still reaches the handler.
        task.addOnCompleteListener(new ReviewHandler(this));
    }

    @Override
    public final void finish() {
        super.finish();
        // Set right after super.finish() so the closing uses the app's own enter and exit
        // animations.
        overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference(this);
        // The default Firebase app must exist before getInstance, which fails otherwise.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            // Stops onCreate outright when Crashlytics is not registered with the Firebase app.
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        // Turns on crash data collection and stores the choice
        CrashReportingCore crashCore = new CrashReportingCore(crashlytics);
        Boolean collectionEnabled = Boolean.TRUE;
        CollectionSettings settings = crashCore.collectionSettings;
        // The in-memory flag, the stored preference and the task state below all change under this
        // lock.
        synchronized (settings) {
            settings.setInManifest = false;
            settings.collectionEnabled = collectionEnabled;
            SharedPreferences.Editor editor = ((SharedPreferences) settings.preferences).edit();
            editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            editor.apply();
            synchronized (settings.lock) {
                // enabledTask follows the flag: it is resolved once while collection is on, and
                // replaced by a fresh unresolved source when collection is off, so a later wait
                // starts unresolved.
                if (settings.isCollectionEnabled()) {
                    if (!settings.taskResolved) {
                        ((TaskCompletionSource) settings.enabledTask).setResult(null);
                        settings.taskResolved = true;
                    }
                } else if (settings.taskResolved) {
                    settings.enabledTask = new TaskCompletionSource();
                    settings.taskResolved = false;
                }
            }
        }
        // Registered here, before any prompt can ask Shizuku, so a permission result is not
        // missed.
        Shizuku.addRequestPermissionResultListener(permissionListener);
        // AndroidX requires registerForActivityResult before the activity starts, which is why it
        // happens in onCreate.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ReviewHandler(this));
        Context applicationContext = getApplicationContext();
        // Prefers the application context so the review client does not hold this activity; the
        // activity is used only if none is returned.
        Context context = applicationContext == null ? this : applicationContext;
        reviewManager = new TypedHolder(new ReviewClient(context));
    }

    @Override
    public void onDestroy() {
        // Cleared first, so any later hasStoragePermission call uses the application context
        // instead.
        activityRef.clear();
        super.onDestroy();
        Shizuku.removeRequestPermissionResultListener(permissionListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs only in mode 2 when reopening is requested, a prompt was built and it is no longer
        // showing; showPermissionDialog then rechecks Shizuku, so nothing appears once access is
        // ready.
        if (Config.getPermission() == 2 && Boolean.TRUE.equals(needsPermissionDialog.get() && dialog != null)) {
            if (!dialog.isShowing()) {
                showPermissionDialog();
            }
        }
    }

    /**
     * Modes 0 and 1 show a folder-access prompt and mode 2 checks Shizuku; any other mode shows
     * nothing.
     */
    public final void showPermissionDialog() {
        switch (Config.getPermission()) {
            case 0:
            case 1: {
                PermissionDialog dialog = new PermissionDialog(this);
                dialog.title = "Permission required";
                // The message names the folder the user must pick, e.g. Internal
                // storage/Android/data/com.example/files/ for package com.example.
                dialog.message = StringFormatter.join("This app needs to access the Internal storage/", StringFormatter.join("Android/data/", Config.getPackageName(), "/files"), " folder to perform an specific task. Please grant the necessary permission to continue. Click \"Use this folder\" on the next screen.");
                dialog.positiveLabel = "Allow";
                dialog.positiveListener = new ClickActionListener(this, 13, dialog);
                dialog.negativeLabel = "Cancel";
                dialog.negativeListener = new DismissDialogClickListener(dialog, 4);
                dialog.show();
                break;
            }
            case 2: {
                // 0: not installed, 1: not running, 2: permission missing, -1: ready
                int permissionMode;
                // The checks run in order and the first one that fails sets the mode: installed,
                // then a live binder, then ready.
                if (!Config.isShizukuInstalled(AppLoader.appContext)) {
                    permissionMode = 0;
                } else if (!Shizuku.pingBinder()) {
                    permissionMode = 1;
                } else if (!Config.isShizukuReady()) {
                    permissionMode = 2;
                } else {
                    permissionMode = -1;
                }
                if (permissionMode != -1) {
                    this.dialog = new PermissionDialog(this);
                    // Title and message are chosen by repeating the same checks in the same order
                    // rather than by reading permissionMode.
                    this.dialog.title = Config.isShizukuInstalled(AppLoader.appContext) ? (Shizuku.pingBinder() ? (Config.isShizukuReady() ? null : "Permission required") : "Shizuku is not running") : "App Missing";
                    this.dialog.message = Config.isShizukuInstalled(AppLoader.appContext) ? (Shizuku.pingBinder() ? (Config.isShizukuReady() ? null : "This app requires permission to be granted for Shizuku.") : "Please set up Shizuku before proceeding.") : "Shizuku is not installed. Please install it before continuing.";
                    // Each mode has its own DialogClickListener codes; mode 2 sets no tutorial
                    // listener, so PermissionDialog hides that button.
                    switch (permissionMode) {
                        case 0: {
                            this.dialog.positiveLabel = "Install";
                            this.dialog.positiveListener = new DialogClickListener(this, 2);
                            this.dialog.negativeLabel = "Cancel";
                            this.dialog.negativeListener = new DialogClickListener(this, 3);
                            this.dialog.tutorialLabel = "Tutorial";
                            this.dialog.tutorialListener = new DialogClickListener(this, 4);
                            break;
                        }
                        case 1: {
                            this.dialog.positiveLabel = "Setup";
                            this.dialog.positiveListener = new DialogClickListener(this, 5);
                            this.dialog.negativeLabel = "Cancel";
                            this.dialog.negativeListener = new DialogClickListener(this, 6);
                            this.dialog.tutorialLabel = "Tutorial";
                            this.dialog.tutorialListener = new DialogClickListener(this, 7);
                            break;
                        }
                        case 2: {
                            this.dialog.positiveLabel = "Grant";
                            this.dialog.positiveListener = new DialogClickListener(this, 0);
                            this.dialog.negativeLabel = "Cancel";
                            this.dialog.negativeListener = new DialogClickListener(this, 1);
                            break;
                        }
                    }
                    // Back press and outside taps cannot close the prompt, only its buttons can,
                    // and onResume rebuilds it if it is no longer showing.
                    this.dialog.setCancelable(false);
                    dialog.show();
                }
            }
        }
    }

    public final void showInfoDialog() {
        // The fragment reports back through a ReviewHandler bound to this activity.
        ReviewHandler callbacks = new ReviewHandler(this);
        PermissionFragment permissionFragment = new PermissionFragment();
        permissionFragment.permissionCallback = callbacks;
        permissionFragment.show(this.getSupportFragmentManager(), "");
    }

    /**
     * Mode 2 needs Shizuku installed and ready; modes 0 and 1 need the matching data folder tree
     * to be both readable and writable; any other mode returns false.
     */
    public final boolean hasStoragePermission() {
        boolean granted = false;
        // A cleared reference means the activity is gone, so the application context is used
        // instead.
        Context context = (Context) activityRef.get();
        if (context == null) {
            context = AppLoader.appContext;
        }
        switch (Config.getPermission()) {
            case 2:
                if (Config.isShizukuInstalled(context) && Config.isShizukuReady())
                    granted = true;
                break;
            case 1: {
                // The tree URI comes from StorageUris for game type 1 and this package;
                // fromTreeUri checks the grant through this context.
                DocumentFile folder = DocumentFile.fromTreeUri(context, Uri.parse(StorageUris.getExternalFilesDir(GameType.fromType(1), Config.getPackageName())));
                // The folder must be readable (the read grant is held and its type is known) and
                // writable; if any check fails the result is false.
                granted = folder.canRead() && folder.canWrite();
                break;
            }
            case 0: {
                // Same check as mode 1, but for the folder of game type 0.
                DocumentFile folder = DocumentFile.fromTreeUri(context, Uri.parse(StorageUris.getExternalFilesDir(GameType.fromType(0), Config.getPackageName())));
                granted = folder.canRead() && folder.canWrite();
                break;
            }
        }
        return granted;
    }

}
