/*
 * Checks that AssetType.getNames lists display names in declaration order, and that type numbers
 * start at 1, so the seventh constant, PREPARATION, has type 7.
 */
package catalog;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetTypeTest {
    @Test
    public void namesFollowDeclarationOrderAndTypesStartAtOne() {
        assertEquals(Arrays.asList("Skin", "Battle Effect", "Upgrade Skin", "Upgrade Skin Data", "Heroes", "Skin Tag", "Preparation"),
                AssetType.getNames());
        assertEquals(1, AssetType.SKIN.getType());
        assertEquals(7, AssetType.PREPARATION.getType());
    }
}
