package G2;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Material's BottomSheetDialog under the name the app's sheets cast their dialog to.
 */
public class n_2 extends BottomSheetDialog {
    public n_2(Context context, int theme) {
        super(context, theme);
    }
}
