package q;

import androidx.collection.SimpleArrayMap;

// Adapts androidx.collection.SimpleArrayMap under the name the code uses.
public class l_2 extends SimpleArrayMap {
}
