package dialogs;

import android.view.View;

/**
 * View binding of a sheet with three views, shared by the map-type (kind 14), replaceable (kind
 * 15) and package-picker (kind 11) sheets; first is the root.
 */
public final class SheetBinding {
    public final View first;
    public final View second;
    public final View third;

    /**
     * kind is not stored; the three sheets differ only in the views passed.
     */
    public SheetBinding(View first, View second, View third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
