/*
 * Routes one tap to one of two actions, chosen by kind, using the target and position captured
 * when the listener was made. Kind 0 treats target as a MultiTypeAdapter whose SkinSource owner is
 * a SettingsFragment. It runs the menu entry at position on the activity held by that fragment's
 * MainActivityCallback, then dismisses the fragment. Any other kind treats target as an
 * OptionViewHolder: it passes position to Config.setPermission and moves the check mark in that
 * holder's adapter to the clicked row. MultiAdapter creates this listener with kind 1 for its
 * option rows.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.talletec.gfx.DialogActionClickListener;
import com.talletec.gfx.DismissDialogClickListener;
import com.talletec.gfx.HistoryActivity;
import com.talletec.gfx.MainActivity;
import com.talletec.gfx.MainActivityCallback;
import com.talletec.gfx.MultiTypeAdapter;
import com.talletec.gfx.UpdateNotificationToggleListener;
import com.talletec.gfx.utils.Config;

import app.shizuku.permission.PermissionDialog;
import app.task.SkinSource;
import dialogs.AboutDialogFragment;
import dialogs.PackagePickerFragment;
import dialogs.SettingsFragment;
import prefs.PreferenceStore;
import packagepicker.PackageSelectionCallback;
import entries.OptionItem;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the settings menu action, and any other value handles
     * an option row.
     */
    public final int kind;
    /**
     * A MultiTypeAdapter for kind 0 or an OptionViewHolder for other kinds; if it does not match
     * kind, the cast in onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * For kind 0 this is the menu entry index; for other kinds it is the adapter index of the
     * option row, fixed when the row was bound.
     */
    public final int position;

    public ActionClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final int position = this.position;
        final Object target = this.target;
        switch (kind) {
            case 0:
                final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) target;
                // Two casts are chained here: the adapter's source must be a SkinSource and that
                // source's owner must be a SettingsFragment.
                final SettingsFragment settingsFragment = (SettingsFragment) ((SkinSource) multiTypeAdapter.source).owner;
                final MainActivityCallback callback = settingsFragment.mainCallback;
                // With no callback, no menu action runs, but the fragment is still dismissed after
                // the switch.
                if (callback != null) {
                    final String[] documentPaths = MainActivity.DOCUMENT_PATHS;
                    final MainActivity activity = callback.activity;
                    // Positions outside 0 to 7 do nothing here, but the sheet still closes below.
                    switch (position) {
                        case 0:
                            activity.showWhatsNew();
                            break;
                        case 1:
                            activity.startActivity(new Intent(activity.getApplicationContext(), HistoryActivity.class));
                            break;
                        case 2:
                            activity.performMenuAction();
                            break;
                        case 3:
                            final PackagePickerFragment packagePicker = new PackagePickerFragment();
                            packagePicker.dataSource = new PackageSelectionCallback(activity, false);
                            packagePicker.show(activity.getSupportFragmentManager(), "");
                            break;
                        case 4:
                            final PreferenceStore instance = PreferenceStore.instance;
                            // Calling getClass on instance throws NullPointerException if the
                            // store has not been set up, before the static preferences are read.
                            instance.getClass();
                            // An unset preference reads as false, so the dialog then offers to
                            // enable notifications; the same flag and the dialog are handed to the
                            // toggle listener.
                            final boolean notificationsEnabled = PreferenceStore.preferences.getBoolean("updateNotification", false);
                            final PermissionDialog dialog = new PermissionDialog(activity);
                            dialog.title = "Update Notification";
                            dialog.message = (notificationsEnabled ? "Are you sure you want to disable update notification?" : "Are you sure you want to enable update notification?");
                            final UpdateNotificationToggleListener toggleListener = new UpdateNotificationToggleListener(activity, instance, notificationsEnabled, dialog);
                            dialog.positiveLabel = "Yes";
                            dialog.positiveListener = toggleListener;
                            final DismissDialogClickListener dismissListener = new DismissDialogClickListener(dialog, 3);
                            dialog.negativeLabel = "No";
                            dialog.negativeListener = dismissListener;
                            dialog.show();
                            break;
                        case 5:
                            // Simulates a tap on the menu image so that view's own click listener
                            // runs.
                            activity.binding.menuImage.performClick();
                            break;
                        case 6:
                            final PermissionDialog fixDialog = new PermissionDialog(activity);
                            fixDialog.title = "Fix bug?";
                            fixDialog.message = "Are you sure you want to fix some fix bugs?";
                            final DialogActionClickListener fixListener = new DialogActionClickListener(activity, fixDialog, 3);
                            fixDialog.positiveLabel = "Yes";
                            fixDialog.positiveListener = fixListener;
                            final DismissDialogClickListener fixDismissListener = new DismissDialogClickListener(fixDialog, 2);
                            fixDialog.negativeLabel = "No";
                            fixDialog.negativeListener = fixDismissListener;
                            fixDialog.show();
                            break;
                        case 7:
                            new AboutDialogFragment().show(activity.getSupportFragmentManager(), "");
                            break;
                    }
                }
                // Reached for every position and also when the callback is null.
                settingsFragment.dismiss();
                break;
            default:
                final OptionViewHolder optionViewHolder = (OptionViewHolder) target;
                // The chosen index is stored before any row is redrawn.
                Config.setPermission(position);
                // only the clicked option stays checked; changed rows are refreshed
                for (int j = 0; j < optionViewHolder.adapter.items.size(); ++j) {
                    final boolean wasChecked = ((OptionItem) optionViewHolder.adapter.items.get(j)).checked;
                    ((OptionItem) optionViewHolder.adapter.items.get(j)).checked = (j == position);
                    // For example, with four items and row 1 checked, a tap on row 3 turns row 1
                    // from true to false and row 3 from false to true, so only rows 1 and 3 get
                    // notifyItemChanged.
                    if (wasChecked != ((OptionItem) optionViewHolder.adapter.items.get(j)).checked) {
                        optionViewHolder.adapter.notifyItemChanged(j);
                    }
                }
                break;
        }
    }
}
