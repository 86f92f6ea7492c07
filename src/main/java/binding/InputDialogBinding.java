package binding;

import android.widget.EditText;

import androidx.cardview.widget.CardView;

/**
 * View binding of the nickname field (layout view_nickname_input).
 */
public class InputDialogBinding {
    public final CardView root;
    public final EditText editText;

    /**
     * Both views come from the caller, already inflated from view_nickname_input.
     */
    public InputDialogBinding(CardView root, EditText editText) {
        this.root = root;
        this.editText = editText;
    }
}
