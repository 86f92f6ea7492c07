/*
 * Checks that the two NaturalOrdering comparators sort strings in natural and in reverse order,
 * that each one's reversed() gives back the other shared instance, and that comparing with null
 * throws NullPointerException.
 */
package ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class NaturalOrderingTest {
    @Test
    public void sortsNaturallyAndInReverse() {
        List<String> names = new ArrayList<>(Arrays.asList("b", "c", "a"));
        names.sort(NaturalOrdering.ASCENDING);
        assertEquals(Arrays.asList("a", "b", "c"), names);
        names.sort(NaturalOrdering.DESCENDING);
        assertEquals(Arrays.asList("c", "b", "a"), names);

        // assertSame shows that reversed() returns the existing constant rather than building a
        // new comparator.
        assertSame(NaturalOrdering.DESCENDING, NaturalOrdering.ASCENDING.reversed());
        assertSame(NaturalOrdering.ASCENDING, NaturalOrdering.DESCENDING.reversed());
    }

    @Test(expected = NullPointerException.class)
    public void refusesNull() {
        NaturalOrdering.ASCENDING.compare("a", null);
    }
}
