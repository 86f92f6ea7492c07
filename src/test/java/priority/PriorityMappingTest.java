/*
 * Checks that PriorityMapping converts every Priority to an int and back without change, fixes two
 * sample values, and rejects an unknown int.
 */
package priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.android.datatransport.Priority;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
    @Test
    public void mapsBothWays() {
        for (Priority priority : Priority.values()) {
            // Every value of Priority survives the round trip.
            assertEquals(priority, PriorityMapping.valueToPriority(PriorityMapping.priorityToValue(priority)));
        }
        // HIGHEST maps to 2, and 1 maps back to VERY_LOW.
        assertEquals(2, PriorityMapping.priorityToValue(Priority.HIGHEST));
        assertEquals(Priority.VERY_LOW, PriorityMapping.valueToPriority(1));
        try {
            // 7 matches no Priority, so valueToPriority throws IllegalArgumentException with the
            // value in its message.
            PriorityMapping.valueToPriority(7);
            fail("unknown value");
        } catch (IllegalArgumentException expected) {
            assertEquals("Unknown Priority for value 7", expected.getMessage());
        }
    }
}
