package callbacks2;

/**
 * Single-method callback that receives one untyped value per call.
 */
public interface Callback {
    void accept2(Object value);
}
