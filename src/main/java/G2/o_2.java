package G2;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Material's BottomSheetDialogFragment with the short names that app.crash.ClickActionListener
 * still calls on the hero, upgrade-skin, map-type and nickname sheets: J sets the arguments, O
 * shows the sheet, P dismisses it.
 */
public class o_2 extends BottomSheetDialogFragment {
    public final void P() {
        dismiss();
    }

    public final void O(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final void J(Bundle bundle) {
        setArguments(bundle);
    }
}
