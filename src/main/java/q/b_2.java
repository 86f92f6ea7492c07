package q;

import androidx.collection.ArrayMap;

// Adapts androidx.collection.ArrayMap: a map of the given capacity (kind is unused).
public final class b_2 extends ArrayMap {
    public b_2(int capacity, int kind) {
        super(capacity);
    }
}
