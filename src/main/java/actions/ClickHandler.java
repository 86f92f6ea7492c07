package actions;

import android.view.View;

import com.talletec.gfx.utils.Config;

import dialogs.NicknameDialogFragment;
import dialogs.PackagePickerFragment;

/**
 * Closing buttons of the sheets that can't be cancelled. Kind 7: "Later" of the nickname prompt.
 * Kind 8: the package picker's button, which also hands the saved package to its dataSource.
 */
public class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 7 takes the package-picker path, so owner must then be a
        // PackagePickerFragment.
        switch (this.kind) {
            case 7:
                ((NicknameDialogFragment) this.owner).dismiss();
                return;
            default:
                PackagePickerFragment fragment = (PackagePickerFragment) this.owner;
                // The sheet closes first. The saved package is handed on only when a dataSource is
                // set, and skipped when it is null.
                fragment.dismiss();
                if (fragment.dataSource != null) {
                    fragment.dataSource.onPackageSelected(Config.getPackageName());
                }
                return;
        }
    }
}
