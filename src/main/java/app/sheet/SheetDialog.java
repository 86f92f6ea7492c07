package app.sheet;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

// Adapts com.google.android.material.bottomsheet.BottomSheetDialog: its sheet view (edgeToEdge), its
// behavior, and the insets listener last added to the behavior.
public class SheetDialog extends BottomSheetDialog {
    public InsetsListener insetsListener;
    public View edgeToEdge;
    public final Behavior behavior;

    public SheetDialog(Context context) {
        super(context);
        this.behavior = new Behavior(getBehavior());
    }

    /**
     * The dialog's bottom-sheet behavior; W is its list of callbacks: adding to or removing from W
     * adds or removes the callback on the behavior.
     */
    public static final class Behavior {
        public final BottomSheetBehavior behavior;
        public final ArrayList W = new ArrayList() {
            @Override
            public boolean add(Object callback) {
                Behavior.this.behavior.addBottomSheetCallback((BottomSheetBehavior.BottomSheetCallback) callback);
                return super.add(callback);
            }

            @Override
            public boolean remove(Object callback) {
                Behavior.this.behavior.removeBottomSheetCallback((BottomSheetBehavior.BottomSheetCallback) callback);
                return super.remove(callback);
            }
        };

        Behavior(BottomSheetBehavior behavior) {
            this.behavior = behavior;
        }
    }
}
