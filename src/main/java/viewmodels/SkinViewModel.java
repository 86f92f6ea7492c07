package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The item that the user picked on a screen (a skin, an upgrade skin, a custom map or a
 * preparation), shared by the screen and its sheets. The screen observes it; null clears it.
 */
public class SkinViewModel extends ViewModel {
    public final MutableLiveData<Object> selectedSkin = new MutableLiveData<>();

    /**
     * Main thread only, as setValue requires; observers receive every new item, null included.
     */
    public final void selectSkin(Object item) {
        selectedSkin.setValue(item);
    }
}
