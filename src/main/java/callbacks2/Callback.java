package callbacks2;

/**
 * Single-method callback that receives the item the user chose, one untyped value per call.
 */
public interface Callback {
    void onItemSelected(Object value);
}
