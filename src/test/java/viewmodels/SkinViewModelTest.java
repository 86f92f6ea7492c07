/*
 * Checks that SkinViewModel's selectedSkin reports each selection to an observer in order,
 * including null when the selection is cleared, and keeps the last value.
 */
package viewmodels;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinViewModelTest {
    @Test
    public void observersSeeEachSelectionAndTheClearing() {
        SkinViewModel viewModel = new SkinViewModel();
        List<Object> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, so the observer is active at once.
        viewModel.selectedSkin.observeForever(seen::add);
        viewModel.selectSkin("map");
        viewModel.selectSkin(null);
        assertEquals(Arrays.asList("map", null), seen);
        assertEquals(null, viewModel.selectedSkin.getValue());
    }
}
