/*
 * Runs the button clicks of PermissionActivity's permission dialog, with the action code given at
 * construction choosing what happens. Action 0 checks that Shizuku is installed and ready and
 * requests its permission. Other actions open the Shizuku app, open a fixed setup page through
 * owner.openUrl, or only clear owner.needsPermissionDialog. Every branch ends by dismissing
 * owner.dialog.
 */
package app.shizuku.permission;

import com.talletec.gfx.utils.Config;

import ui.ToastUtil;

import android.view.View;

import rikka.shizuku.Shizuku;

public final class DialogClickListener implements View.OnClickListener {
    // selects which dialog button this listener serves
    public final int action;
    public final PermissionActivity owner;

    public DialogClickListener(PermissionActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PermissionActivity owner = this.owner;
                owner.getClass();
                // When Shizuku is missing or not running, only a toast is shown. When it is
                // already ready, nothing is requested.
                if (!Config.isShizukuInstalled(owner)) {
                    ToastUtil.show("Shizuku is not installed");
                } else if (!Config.isShizukuReady()) {
                    if (Shizuku.pingBinder()) {
                        // Pre-v11 Shizuku goes through the activity's runtime permission request,
                        // and newer versions go through Shizuku.requestPermission. Both tag the
                        // request with code 1000.
                        if (Shizuku.isPreV11()) {
                            owner.requestPermissions(new String[]{"moe.shizuku.manager.permission.API_V23"}, 1000);
                        } else {
                            Shizuku.requestPermission(1000);
                        }
                    } else {
                        ToastUtil.show("Shizuku is not running");
                    }
                }
                // The flag is cleared even when no request could be made, for example after the
                // not-installed toast.
                owner.needsPermissionDialog.set(false);
                owner.dialog.dismiss();
                return;
            case 1:
                PermissionActivity owner2 = this.owner;
                owner2.needsPermissionDialog.set(false);
                owner2.dialog.dismiss();
                return;
            // Cases 2 and 5 leave needsPermissionDialog as it is, unlike cases 0, 1, 3 and 6.
            case 2:
                PermissionActivity owner22 = this.owner;
                owner22.openShizukuApp();
                owner22.dialog.dismiss();
                return;
            case 3:
                PermissionActivity owner3 = this.owner;
                owner3.needsPermissionDialog.set(false);
                owner3.dialog.dismiss();
                return;
            case 4:
                PermissionActivity owner4 = this.owner;
                owner4.openUrl("https://tutorial.example/shizuku-setup");
                owner4.dialog.dismiss();
                return;
            case 5:
                PermissionActivity owner5 = this.owner;
                owner5.openShizukuApp();
                owner5.dialog.dismiss();
                return;
            case 6:
                PermissionActivity owner6 = this.owner;
                owner6.needsPermissionDialog.set(false);
                owner6.dialog.dismiss();
                return;
            // Code 7 and any unlisted code land here and behave like case 4.
            default:
                PermissionActivity owner7 = this.owner;
                owner7.openUrl("https://tutorial.example/shizuku-setup");
                owner7.dialog.dismiss();
                return;
        }
    }
}
