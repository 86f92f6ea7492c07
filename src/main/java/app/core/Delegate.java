package app.core;

import com.google.gson.internal.ObjectConstructor;

// Adapts com.google.gson.internal.ObjectConstructor under the name the code uses: construct() makes a new
// instance of the type being read.
public interface Delegate extends ObjectConstructor {
}
