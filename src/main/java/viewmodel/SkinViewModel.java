package viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Bridge: the screens' selection view model (A4.SkinViewModel) under the name some screens use,
 * with the selection also as selectedItem.
 */
public final class SkinViewModel extends A4.SkinViewModel {
    public final MutableLiveData<Object> selectedItem = selectedSkin;
}
