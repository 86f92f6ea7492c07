/*
 * Serves three callbacks for PermissionActivity: a document-tree pick result, the completion of an
 * in-app review info request, and a storage-mode choice. A picked folder has its read/write grant
 * persisted. It is then matched by tree document id against the external files folders for
 * GameType 0 and 1 to record permission mode 0 or 1. A successful review info either finishes at
 * once when skipFlow is set or starts PlayCoreDialogWrapperActivity with a result receiver; both
 * paths end in a ServiceDispatcher(15) listener. A GameType choice sets needsPermissionDialog,
 * true only for SHIZUKU, and then shows the permission dialog.
 */
package app.shizuku.permission;

import app.media.TypedHolder;
import app.storage.StorageUris;
import app.versions.ServiceDispatcher;

import ui.ToastUtil;

import com.talletec.gfx.utils.Config;

import game.GameType;

import rating.RatingInfo;
import rating.RatingInfoData;
import rating.RatingResultReceiver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.documentfile.provider.DocumentFile;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import callbacks2.Callback;

public final class ReviewHandler implements ActivityResultCallback, Callback, OnCompleteListener {
    public final PermissionActivity owner;

    public ReviewHandler(PermissionActivity permissionActivity) {
        this.owner = permissionActivity;
    }

    @Override
    public final void onActivityResult(Object output) {
        ActivityResult activityResult = (ActivityResult) output;
        PermissionActivity owner = this.owner;
        int resultCode = activityResult.getResultCode();
        Intent intent = activityResult.getData();
        // A cancelled pick or a result without a URI is ignored.
        if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            // A tree URI whose decoded form ends in ':', such as a volume root like primary:, is
            // skipped without taking a grant.
            if (!Uri.decode(data.toString()).endsWith(":")) {
                DocumentFile folder = DocumentFile.fromTreeUri(owner, data);
                // keep only the read/write grant flags
                int flags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The grant is persisted before the folder is checked, so it is kept even when the
                // pick turns out to be the wrong path.
                owner.getContentResolver().takePersistableUriPermission(data, flags);
                // Both expected folders come from StorageUris under Config's package name, and
                // only their tree document ids are compared. For example, picking the GameType 1
                // folder fails the first test, passes the second and stores mode 1.
                Uri filesFolderUri = Uri.parse(StorageUris.getExternalFilesDir(GameType.fromType(0), Config.getPackageName()));
                Uri ownFolderUri = Uri.parse(StorageUris.getExternalFilesDir(GameType.fromType(1), Config.getPackageName()));
                if (DocumentsContract.getTreeDocumentId(folder.getUri()).equals(DocumentsContract.getTreeDocumentId(filesFolderUri))) {
                    Config.setPermission(0);
                    ToastUtil.show("Permission granted");
                } else if (DocumentsContract.getTreeDocumentId(folder.getUri()).equals(DocumentsContract.getTreeDocumentId(ownFolderUri))) {
                    Config.setPermission(1);
                    ToastUtil.show("Permission granted");
                } else {
                    ToastUtil.show("Wrong path selected");
                }
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        PermissionActivity permissionActivity = this.owner;
        permissionActivity.getClass();
        if (task.isSuccessful()) {
            RatingInfo ratingInfo = (RatingInfo) task.getResult();
            TypedHolder typedHolder = permissionActivity.reviewManager;
            typedHolder.getClass();
            RatingInfoData ratingData = (RatingInfoData) ratingInfo;
            // With skipFlow set, no activity is started. A task already completed with null goes
            // to the same ServiceDispatcher(15) listener the normal path uses.
            if (ratingData.skipFlow) {
                Task completed = Tasks.forResult(null);
                completed.addOnCompleteListener(new ServiceDispatcher(15));
                return;
            }
            Intent intent = new Intent(permissionActivity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", ratingData.confirmationIntent);
            // Copies the decor view's current system UI visibility bits into the extras.
            intent.putExtra("window_flags", permissionActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskCompletionSource flowCompleter = new TaskCompletionSource();
            // The receiver gets the Handler cast from reviewManager.aux and the completion source
            // whose task is listened to below.
            intent.putExtra("result_receiver", new RatingResultReceiver((Handler) typedHolder.aux, flowCompleter));
            permissionActivity.startActivity(intent);
            Task flowTask = flowCompleter.getTask();
            flowTask.addOnCompleteListener(new ServiceDispatcher(15));
            return;
        }
        // A failed info request is only logged. No activity starts and no listener is attached.
        Log.e("InAppReview", "Failed to request in-app review flow.");
    }

    @Override
    public final void onItemSelected(Object item) {
        GameType gameType = (GameType) item;
        // The flag is set before showPermissionDialog runs, so it already matches the choice when
        // the dialog is shown.
        this.owner.needsPermissionDialog.set(gameType == GameType.SHIZUKU);
        this.owner.showPermissionDialog();
    }

    /** The permission sheet's choice of storage mode. */
    public final void onTypeSelected(GameType gameType) {
        // Reuses onItemSelected, so a sheet choice updates the flag and shows the dialog the same
        // way.
        onItemSelected(gameType);
    }
}
