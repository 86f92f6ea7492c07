package listeners;

import android.app.Activity;
import android.app.Dialog;

import com.elfilibustero.mlbbdbc.models.Preparation;
import com.talletec.gfx.ViewUpdateTask;
import com.talletec.gfx.model.CustomMap;
import com.talletec.gfx.utils.Config;

import app.injector.InjectListener;
import app.injector.Injector;
import entries.ListItem;
import game.GameType;
import model.InjectResult;
import ui.DialogProgressBinding;
import ui.ToastUtil;

/**
 * Shows one inject run of a screen's chosen item (a custom map or a preparation) in a progress
 * dialog: "Fetching" while the archive downloads, "Applying" with the unzip progress, then the
 * outcome as a message.
 */
public final class InjectionListener implements InjectListener {
    public final Activity activity;
    public final String name;
    public DialogProgressBinding binding;
    public Dialog dialog;
    // Runs on the UI thread once the run succeeded; may be null.
    public Runnable onApplied;

    public InjectionListener(Activity activity, ListItem item) {
        this.activity = activity;
        // Any item that is not a CustomMap is cast to Preparation; other kinds throw
        // ClassCastException.
        this.name = item instanceof CustomMap ? ((CustomMap) item).getTitle() : ((Preparation) item).getName();
    }

    /**
     * Injects the archive at script for the chosen item into the game folder, in the storage mode and
     * for the game package that the settings hold, showing the run on the activity; onApplied runs
     * once it succeeded.
     */
    public static void inject(Activity activity, ListItem item, String script, Runnable onApplied) {
        Injector injector = new Injector(activity);
        injector.gamePath = Config.getPackageName();
        // A saved value that names no mode falls back to DEFAULT.
        injector.storageMode = GameType.fromType(Config.getPermission());
        InjectionListener listener = new InjectionListener(activity, item);
        // Set before injectGame starts, so the completion callback already sees it.
        listener.onApplied = onApplied;
        injector.listener = listener;
        injector.injectGame(script);
    }

    @Override
    public void onStart() {
        // The callbacks may come from a worker thread, so all view work is posted to the UI
        // thread.
        activity.runOnUiThread(() -> {
            binding = DialogProgressBinding.inflate(activity.getLayoutInflater(), null);
            dialog = new Dialog(activity);
            dialog.setContentView(binding.root);
            // Not cancelable: back can't hide the dialog mid-run; only finish() closes it.
            dialog.setCancelable(false);
            dialog.show();
            // Mode 0 is the Fetching state, so progress starts at 0.
            new ViewUpdateTask(binding, name, 0, 0).run();
        });
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(() -> {
            // binding is null when progress comes without onStart; the update is then dropped.
            if (binding != null) new ViewUpdateTask(binding, name, progress, 1).run();
        });
    }

    @Override
    public void onComplete(InjectResult result) {
        // Posted before finish() posts its message, so onApplied runs first on the UI thread.
        if (result.success && onApplied != null) activity.runOnUiThread(onApplied);
        // For example "Forest applied", or "Failed to apply Forest: " plus the error's message
        // when there is an error.
        finish(result.success ? name + " applied" : "Failed to apply " + name + (result.error != null ? ": " + result.error.getMessage() : ""));
    }

    @Override
    public void onFailure(int errorCode) {
        // For example "Failed to apply Forest (3)"; the code is shown as it came.
        finish("Failed to apply " + name + " (" + errorCode + ")");
    }

    private void finish(String message) {
        activity.runOnUiThread(() -> {
            // No dialog exists when the run ends before onStart, and a dismissed one is not
            // dismissed again.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            ToastUtil.show(message);
        });
    }
}
