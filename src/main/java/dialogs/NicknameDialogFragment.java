/*
 * Asks for a nickname in a bottom sheet that back presses and outside taps cannot cancel.
 * onCreateView inflates a generic PromptBinding. onViewCreated fills in its title and buttons and
 * adds an input card whose text changes flow through NicknameWatcher into the activity-scoped
 * NicknameViewModel. When the sheet is dismissed while the view model's step is still 0, step
 * advances to 1.
 */
package dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletec.gfx.R;

import app.crash.ClickActionListener;

import bindings.PromptBinding;

import viewmodels.NicknameViewModel;

import actions.ClickHandler;

import binding.InputDialogBinding;

@SuppressLint("SetTextI18n")
public class NicknameDialogFragment extends BottomSheetDialogFragment {
    public NicknameViewModel viewModel;
    public PromptBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The window resizes for the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCancelable(false);
        this.binding.titleView.setText("Input your nickname");
        this.binding.titleView.setVisibility(View.VISIBLE);
        this.binding.positiveButton.setText("Enter");
        this.binding.negativeButton.setText("Later");
        // Inflated with no parent, so the card is added to customContainer by hand below.
        View inputView = getLayoutInflater().inflate(R.layout.view_nickname_input, null, false);
        EditText editText = (EditText) ViewBindings.findChildViewById(inputView, R.id.nickname_input);
        // Without the nickname_input view, the method throws a NullPointerException naming that
        // id.
        if (editText != null) {
            CardView cardView = (CardView) inputView;
            // The positive button's listener receives this binding, which gives it both the card
            // and the text field.
            InputDialogBinding inputBinding = new InputDialogBinding(cardView, editText);
            this.binding.customContainer.addView(cardView);
            this.binding.customContainer.setVisibility(View.VISIBLE);
            editText.addTextChangedListener(new NicknameWatcher(this));
            this.binding.positiveButton.setOnClickListener(new ClickActionListener(this, 16, inputBinding));
            this.binding.negativeButton.setOnClickListener(new ClickHandler(this, 7));
            return;
        }
        String resourceName = inputView.getResources().getResourceName(R.id.nickname_input);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Variant 4 makes the listener cast its owner to NicknameDialogFragment.
        dialog.setOnShowListener(new DialogShowListener(this, 4));
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Any step other than 0 is left as it is; only 0 moves on to 1, so a later dismissal
        // doesn't change the step again.
        if (this.viewModel.step.getValue().intValue() != 0) {
            return;
        }
        this.viewModel.setStep(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the activity, so the nickname and step held here outlive this fragment.
        this.viewModel = new ViewModelProvider(requireActivity()).get(NicknameViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        PromptBinding promptBinding = PromptBinding.inflate(layoutInflater, viewGroup);
        this.binding = promptBinding;
        return promptBinding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is null after this, so nothing may touch it once the view is gone.
        this.binding = null;
    }
}
