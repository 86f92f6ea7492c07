/*
 * Two-way mapping between Priority constants and int codes: DEFAULT is 0, VERY_LOW is 1 and
 * HIGHEST is 2. The static block fills it once. A lookup in either direction throws on a missing
 * entry instead of returning null.
 */
package priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {
    // each priority maps to a value
    public static final SparseArray<Priority> PRIORITY_BY_VALUE = new SparseArray<>();
    public static final HashMap<Priority, Integer> VALUE_BY_PRIORITY = new HashMap<>();
    /**
     * Gets the value representation of the priority
     */
    public static int priorityToValue(Priority priority) {
        // A Priority not put in the static block, or a null argument, finds no entry and throws
        // IllegalStateException.
        Integer value = VALUE_BY_PRIORITY.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }
    /**
     * Gets the {@link Priority} from a value
     */
    public static Priority valueToPriority(int value) {
        Priority priority = PRIORITY_BY_VALUE.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }

    static {
        VALUE_BY_PRIORITY.put(Priority.DEFAULT, 0);
        VALUE_BY_PRIORITY.put(Priority.VERY_LOW, 1);
        VALUE_BY_PRIORITY.put(Priority.HIGHEST, 2);
        // The reverse table is filled from the forward map, so the two stay consistent. HashMap
        // order is unspecified, and SparseArray.append still places keys correctly when they
        // arrive out of order.
        for (Priority priority : VALUE_BY_PRIORITY.keySet()) {
            PRIORITY_BY_VALUE.append(VALUE_BY_PRIORITY.get(priority), priority);
        }
    }
}
