package A4;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The item that the user picked on a screen (a skin, an upgrade skin, a custom map or a
 * preparation), shared by the screen and its sheets. The screen observes it; null clears it.
 */
public class SkinViewModel extends ViewModel {
    public final MutableLiveData<Object> selectedSkin = new MutableLiveData<>();

    public final void selectSkin(Object item) {
        selectedSkin.setValue(item);
    }

    /** The same selection, under the names the custom-map and skin sheets call it by. */
    public final void select(Object item) {
        selectSkin(item);
    }

    public final void onSkinSelected(Object item) {
        selectSkin(item);
    }

    public final void onUpgradeSkinSelected(Object item) {
        selectSkin(item);
    }
}
