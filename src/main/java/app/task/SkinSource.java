package app.task;

import androidx.lifecycle.Observer;

import com.elfilibustero.mlbbdbc.models.Preparation;
import com.elfilibustero.mlbbdbc.models.UpgradeSkin;
import com.talletec.gfx.CustomMapActivity;
import com.talletec.gfx.model.CustomMap;

import app.injector.InjectListener;
import app.shizuku.permission.PermissionDialog;
import callbacks2.Callback;
import dialogs.ReplaceableFragment;
import dialogs.SkinDetailFragment;
import io.reactivex.rxjava3.functions.Consumer;
import unzip.Unzipper;

/**
 * One callback class for several owners; kind picks the owner and what it does. 12: the custom-map
 * screen's observer of the selected map; 18: a replacement row of SkinDetailFragment; 19: only
 * carries the SettingsFragment for its menu rows; 20: a row of ReplaceableFragment; 23: the
 * Unzipper's progress.
 */
public final class SkinSource implements Observer, Callback, Consumer {
    public final int kind;
    public final Object owner;

    public SkinSource(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 12: a picked map asks for confirmation when storage access is granted; without it the
     * pick is cleared and access is requested. A cleared pick (null) does nothing.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object item) {
        // Only kind 12 may call this: the owner must be a CustomMapActivity.
        CustomMapActivity activity = (CustomMapActivity) this.owner;
        if (item == null) {
            return;
        }
        if (!activity.hasStoragePermission()) {
            activity.viewModel.selectSkin(null);
            activity.showPermissionDialog();
            return;
        }
        PermissionDialog dialog = new PermissionDialog(activity);
        // The observer expects only CustomMap values; any other item fails this cast.
        dialog.title = ((CustomMap) item).getTitle();
        dialog.message = "Do you want to apply this map?";
        // With a loaded ad the ad is shown first; the download starts when it is dismissed.
        dialog.positiveListener = view -> {
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            } else {
                activity.requestMapDownload();
                // A new ad is loaded only when none was ready, so a later pick can show one.
                activity.loadInterstitialAd();
            }
            dialog.dismiss();
        };
        dialog.negativeListener = view -> {
            // Declining clears the pick, so the map does not stay selected.
            activity.viewModel.selectSkin(null);
            dialog.dismiss();
        };
        dialog.show();
    }

    /**
     * Kind 20: the tapped preparation becomes the screen's selection and the sheet closes.
     */
    @Override // callbacks2.Callback
    public final void onItemSelected(Object item) {
        ReplaceableFragment fragment = (ReplaceableFragment) this.owner;
        // The cast requires every row of this list to be a Preparation.
        fragment.viewModel.selectSkin((Preparation) item);
        fragment.dismiss();
    }

    /**
     * Kind 18: the tapped replacement becomes the screen's selection, and the sheet closes without
     * reopening the hero sheet.
     */
    public final void onDataClick(UpgradeSkin.Data data) {
        SkinDetailFragment fragment = (SkinDetailFragment) this.owner;
        fragment.viewModel.selectSkin(data);
        // Set before dismiss(), so the sheet is already marked as not reopening the hero sheet
        // when it closes.
        fragment.canReopen.set(false);
        fragment.dismiss();
    }

    /**
     * Kind 23: an unzip progress percentage goes to the listener of the injection that started the
     * unzip.
     */
    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object progress) {
        Unzipper unzipper = (Unzipper) this.owner;
        // Progress is dropped while no injection is attached or its listener is null.
        InjectListener listener = unzipper.progressCallback == null ? null : unzipper.progressCallback.injector.listener;
        if (listener != null) {
            // The progress must be a non-null Integer to unbox.
            listener.onProgress((Integer) progress);
        }
    }
}
