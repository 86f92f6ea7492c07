/*
 * Copies the nickname field's text into the owner's NicknameViewModel on every change.
 */
package dialogs;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import viewmodels.NicknameViewModel;

import prefs.PreferenceStore;

public final class NicknameWatcher implements TextWatcher {
    public final NicknameDialogFragment owner;

    public NicknameWatcher(NicknameDialogFragment owner) {
        this.owner = owner;
    }

    /**
     * Only onTextChanged does work; the other two callbacks are empty.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The text is trimmed first, so "  Ann " is stored as "Ann", and a field of only spaces
        // counts as blank.
        String text = charSequence.toString().trim();
        boolean isEmpty = TextUtils.isEmpty(text);
        NicknameDialogFragment nicknameDialogFragment = this.owner;
        if (isEmpty) {
            // Fall back to the saved nickname while the field is blank
            NicknameViewModel nicknameViewModel = nicknameDialogFragment.viewModel;
            // Reads "nickname" from PreferenceStore.preferences, passing "User" as the default.
            String nickname = PreferenceStore.preferences.getString("nickname", "User");
            nicknameViewModel.nickname.setValue(nickname);
            return;
        }
        // The live nickname is set on every keystroke, not just on submit.
        nicknameDialogFragment.viewModel.nickname.setValue(text);
    }
}
