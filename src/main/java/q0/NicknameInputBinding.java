package q0;

import android.widget.EditText;

import androidx.cardview.widget.CardView;

import binding.InputDialogBinding;

/**
 * binding.InputDialogBinding (the nickname field) under the name the nickname sheet builds it by.
 */
public final class NicknameInputBinding extends InputDialogBinding {
    public NicknameInputBinding(CardView root, EditText editText) {
        super(root, editText);
    }
}
