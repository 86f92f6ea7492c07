package r5;

import kotlinx.coroutines.flow.FlowCollector;

// Adapts kotlinx.coroutines.flow.FlowCollector under the name the code uses.
public interface c_2 extends FlowCollector {
}
