/*
 * Runs DiffUtil over a ListDiffCallback built from two string lists and records each dispatched
 * update as a short text, so a test can compare the exact update sequence. Only each update's
 * first position is kept: counts, move targets and payloads are dropped.
 */
package recycler;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ListDiffCallbackTest {
    private static List<String> dispatch(List<String> newList, List<String> oldList) {
        List<String> updates = new ArrayList<>();
        // Updates are appended in the order DiffUtil dispatches them, so an expected list must
        // match that order, not just the set of changes.
        DiffUtil.calculateDiff(new ListDiffCallback(newList, oldList, 11, false)).dispatchUpdatesTo(new ListUpdateCallback() {
            public void onInserted(int position, int count) { updates.add("insert " + position); }
            public void onRemoved(int position, int count) { updates.add("remove " + position); }
            public void onMoved(int from, int to) { updates.add("move " + from); }
            public void onChanged(int position, int count, Object payload) { updates.add("change " + position); }
        });
        return updates;
    }

    @Test
    public void equalEntriesStayAndOnlyTheOthersAreReplaced() {
        // The second argument is the old list: "a" goes, "b" stays, "c" comes (updates run from the end).
        assertEquals(Arrays.asList("insert 2", "remove 0"), dispatch(Arrays.asList("b", "c"), Arrays.asList("a", "b")));
        // An equal copy is neither moved nor redrawn.
        assertEquals(Arrays.asList(), dispatch(Arrays.asList(new String("a")), Arrays.asList("a")));
    }
}
