package dialogs;

import G2.o_2;

import a.ViewFinder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import androidx.cardview.widget.CardView;

import app.crash.ClickActionListener;

import app.task2.NicknameBinding;

import A4.NicknameViewModel;

/**
 * Nickname prompt. setCancelable(false) blocks dismissal by back press and by touching outside, so
 * the buttons are the way out.
 */
@SuppressLint("SetTextI18n")
public class NicknameDialogFragment extends o_2 {
    public NicknameViewModel viewModel;
    public NicknameBinding binding;

    @Override
    public final void B() {
        // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes for the keyboard. t0 is
        // dereferenced here before the null check below.
        this.t0.getWindow().setSoftInputMode(16);
        this.o0 = false;
        Dialog dialog = this.t0;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        ((TextView) this.binding.title).setText("Input your nickname");
        ((TextView) this.binding.title).setVisibility(0);
        ((TextView) this.binding.positiveButton).setText("Enter");
        ((TextView) this.binding.negativeButton).setText("Later");
        // Reuses the cached inflater W, creating one through x(null) and caching it on first use.
        LayoutInflater inflater = this.W;
        if (inflater == null) {
            inflater = x(null);
            this.W = inflater;
        }
        View view = inflater.inflate(2131492944, (ViewGroup) null, false);
        EditText editText = (EditText) ViewFinder.findOptionalView(view, 2131296644);
        if (editText != null) {
            CardView cardView = (CardView) view;
            q0.NicknameInputBinding inputBinding = new q0.NicknameInputBinding(cardView, editText);
            ((FrameLayout) this.binding.content).addView(cardView);
            ((FrameLayout) this.binding.content).setVisibility(0);
            editText.addTextChangedListener(new NicknameWatcher(this));
            ((TextView) this.binding.positiveButton).setOnClickListener(new ClickActionListener(this, 16, inputBinding));
            ((TextView) this.binding.negativeButton).setOnClickListener(new a3.ClickHandler(this, 7));
            return;
        }
        String resourceName = view.getResources().getResourceName(2131296644);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final Dialog M(Bundle bundle) {
        G2.n_2 dialog = (G2.n_2) super.M(bundle);
        dialog.setOnShowListener(new DialogShowListener(this, 4));
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Only a dismissal at step 0 moves the view model to step 1. Any other step is left
        // unchanged.
        if (((Integer) this.viewModel.step.d()).intValue() != 0) {
            return;
        }
        this.viewModel.setStep(1);
    }

    @Override
    public final void t(Bundle bundle) {
        super.t(bundle);
        this.viewModel = (NicknameViewModel) new ViewModelProvider(E()).get(NicknameViewModel.class);
    }

    @Override
    public final View u(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        NicknameBinding nicknameBinding = NicknameBinding.inflate(layoutInflater, viewGroup);
        this.binding = nicknameBinding;
        return (LinearLayout) nicknameBinding.root;
    }

    @Override
    public final void v() {
        super.v();
        this.binding = null;
    }
}
