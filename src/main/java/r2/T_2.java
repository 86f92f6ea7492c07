package r2;

// Adapts kotlinx.coroutines.flow.Flow under the second name the code uses for it.
public interface T_2 extends r5.b_2 {
}
