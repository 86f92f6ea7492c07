/*
 * Gives each bottom sheet dialog fragment's sheet the shared bg_bottom_sheet background once its
 * dialog shows. Each fragment creates one listener in onCreateDialog with its own variant number.
 * onShow switches on that number to cast the owner back to its class and to get a context from it.
 * Every branch looks up the Material design_bottom_sheet view in the shown dialog and, if it is
 * found, sets the drawable on it. The variant and the owner's real class must agree, or the cast
 * in onShow fails.
 */
package dialogs;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.talletec.gfx.R;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Picks the switch branch in onShow and is fixed at construction.
     */
    public final int variant;
    /**
     * The fragment whose context supplies the background drawable.
     */
    public final BottomSheetDialogFragment owner;

    /**
     * The variant names the owner's class: 0 AboutDialogFragment, 1 HeroDetailFragment, 2
     * SkinDetailFragment, 3 SettingsFragment, 4 NicknameDialogFragment, 5 PackagePickerFragment, 6
     * PermissionFragment, any other value ReplaceableFragment.
     */
    public DialogShowListener(BottomSheetDialogFragment owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    // Each variant gives the bottom sheet of one dialog fragment its background
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Both casts run before any lookup, so a dialog that is not a BottomSheetDialog, or an
        // owner of the wrong class, throws ClassCastException even when the sheet view would be
        // missing.
        switch (this.variant) {
            case 0:
                AboutDialogFragment aboutDialogFragment = (AboutDialogFragment) this.owner;
                BottomSheetDialog sheetDialog = (BottomSheetDialog) dialogInterface;
                // findViewById returns null when the dialog has no design_bottom_sheet view, and
                // the branch then returns without changing anything.
                FrameLayout frameLayout = (FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet);
                if (frameLayout != null) {
                    // Only variants 0 and 3 pass the sheet to BottomSheetBehavior.from before
                    // setting its background. The other variants only set the background.
                    BottomSheetBehavior.from(frameLayout);
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the dialog shows.
                    frameLayout.setBackground(ContextCompat.getDrawable(aboutDialogFragment.requireContext(), R.drawable.bg_bottom_sheet));
                    return;
                }
                return;
            case 1:
                HeroDetailFragment heroDetailFragment = (HeroDetailFragment) this.owner;
                BottomSheetDialog sheetDialog2 = (BottomSheetDialog) dialogInterface;
                FrameLayout frameLayout2 = (FrameLayout) sheetDialog2.findViewById(R.id.design_bottom_sheet);
                if (frameLayout2 != null) {
                    frameLayout2.setBackground(ContextCompat.getDrawable(heroDetailFragment.requireContext(), R.drawable.bg_bottom_sheet));
                    return;
                }
                return;
            case 2:
                SkinDetailFragment skinDetailFragment = (SkinDetailFragment) this.owner;
                BottomSheetDialog sheetDialog3 = (BottomSheetDialog) dialogInterface;
                FrameLayout frameLayout3 = (FrameLayout) sheetDialog3.findViewById(R.id.design_bottom_sheet);
                if (frameLayout3 != null) {
                    frameLayout3.setBackground(ContextCompat.getDrawable(skinDetailFragment.requireContext(), R.drawable.bg_bottom_sheet));
                    return;
                }
                return;
            case 3:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                BottomSheetDialog sheetDialog4 = (BottomSheetDialog) dialogInterface;
                FrameLayout frameLayout4 = (FrameLayout) sheetDialog4.findViewById(R.id.design_bottom_sheet);
                if (frameLayout4 != null) {
                    // The behavior returned by from is discarded; from throws
                    // IllegalArgumentException when the view is not a CoordinatorLayout child with
                    // a BottomSheetBehavior.
                    BottomSheetBehavior.from(frameLayout4);
                    frameLayout4.setBackground(ContextCompat.getDrawable(settingsFragment.requireContext(), R.drawable.bg_bottom_sheet));
                    return;
                }
                return;
            case 4:
                NicknameDialogFragment nicknameDialogFragment = (NicknameDialogFragment) this.owner;
                BottomSheetDialog sheetDialog5 = (BottomSheetDialog) dialogInterface;
                FrameLayout frameLayout5 = (FrameLayout) sheetDialog5.findViewById(R.id.design_bottom_sheet);
                if (frameLayout5 != null) {
                    frameLayout5.setBackground(ContextCompat.getDrawable(nicknameDialogFragment.requireContext(), R.drawable.bg_bottom_sheet));
                    return;
                }
                return;
            case 5:
                PackagePickerFragment packagePickerFragment = (PackagePickerFragment) this.owner;
                BottomSheetDialog sheetDialog6 = (BottomSheetDialog) dialogInterface;
                FrameLayout frameLayout6 = (FrameLayout) sheetDialog6.findViewById(R.id.design_bottom_sheet);
                if (frameLayout6 != null) {
                    frameLayout6.setBackground(ContextCompat.getDrawable(packagePickerFragment.requireContext(), R.drawable.bg_bottom_sheet));
                    return;
                }
                return;
            case 6:
                PermissionFragment permissionFragment = (PermissionFragment) this.owner;
                BottomSheetDialog sheetDialog7 = (BottomSheetDialog) dialogInterface;
                FrameLayout frameLayout7 = (FrameLayout) sheetDialog7.findViewById(R.id.design_bottom_sheet);
                if (frameLayout7 != null) {
                    frameLayout7.setBackground(ContextCompat.getDrawable(permissionFragment.requireContext(), R.drawable.bg_bottom_sheet));
                    return;
                }
                return;
            // Any number outside 0 to 6, negatives included, lands here and must come with a
            // ReplaceableFragment owner.
            default:
                ReplaceableFragment replaceableFragment = (ReplaceableFragment) this.owner;
                BottomSheetDialog sheetDialog8 = (BottomSheetDialog) dialogInterface;
                FrameLayout frameLayout8 = (FrameLayout) sheetDialog8.findViewById(R.id.design_bottom_sheet);
                if (frameLayout8 != null) {
                    frameLayout8.setBackground(ContextCompat.getDrawable(replaceableFragment.requireContext(), R.drawable.bg_bottom_sheet));
                    return;
                }
                return;
        }
    }
}
