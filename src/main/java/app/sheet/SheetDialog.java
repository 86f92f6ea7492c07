package app.sheet;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * A material BottomSheetDialog with the parts its insets listener reaches: its sheet view, its
 * behavior, and the insets listener last added to the behavior.
 */
public class SheetDialog extends BottomSheetDialog {
    public InsetsListener insetsListener;
    public View bottomSheet;
    public final Behavior behavior;

    public SheetDialog(Context context) {
        super(context);
        // getBehavior() is this dialog's own behavior, so callbacks added through the wrapper act
        // on this dialog's sheet.
        this.behavior = new Behavior(getBehavior());
    }

    /**
     * The dialog's bottom-sheet behavior with its list of callbacks: adding to or removing from the
     * list adds or removes the callback on the behavior.
     */
    public static final class Behavior {
        public final BottomSheetBehavior behavior;
        public final ArrayList callbacks = new ArrayList() {
            @Override
            public boolean add(Object callback) {
                // Only add and remove reach the behavior; change the list through these two so the
                // list and the behavior stay in step.
                Behavior.this.behavior.addBottomSheetCallback((BottomSheetBehavior.BottomSheetCallback) callback);
                return super.add(callback);
            }

            @Override
            public boolean remove(Object callback) {
                Behavior.this.behavior.removeBottomSheetCallback((BottomSheetBehavior.BottomSheetCallback) callback);
                // The behavior is told even when the callback was never added; the list's remove
                // then returns false.
                return super.remove(callback);
            }
        };

        Behavior(BottomSheetBehavior behavior) {
            this.behavior = behavior;
        }
    }
}
