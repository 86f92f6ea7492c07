package G2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t_2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Adapts Material's BottomSheetDialogFragment to the member names the app's sheets use: the
 * lifecycle hooks B (view created), L (theme), M (dialog), t (create), u (view), v (view
 * destroyed), the calls P, O, J, E, F, i, x, and the state s (arguments), t0 (dialog), o0
 * (cancelable), W (layout inflater) and F (host).
 */
public class o_2 extends BottomSheetDialogFragment {
    public Bundle s;
    public Dialog t0;
    public boolean o0 = true;
    public LayoutInflater W;
    public t_2 F;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.F = new t_2(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.F = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        t(bundle);
    }

    public void t(Bundle bundle) {
        super.onCreate(bundle);
        this.s = getArguments();
    }

    @Override
    public final int getTheme() {
        return L();
    }

    public int L() {
        return super.getTheme();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        this.t0 = M(bundle);
        return this.t0;
    }

    /** The dialog is a G2.n_2, as the sheets cast it. */
    public Dialog M(Bundle bundle) {
        return new n_2(requireContext(), getTheme());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return u(inflater, container);
    }

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        B();
    }

    public void B() {
    }

    @Override
    public final void onDestroyView() {
        v();
    }

    public void v() {
        super.onDestroyView();
        this.t0 = null;
    }

    public final void P() {
        dismiss();
    }

    public final void O(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final void J(Bundle bundle) {
        setArguments(bundle);
        this.s = bundle;
    }

    public final f.h E() {
        return (f.h) requireActivity();
    }

    public final Context F() {
        return requireContext();
    }

    public final Context i() {
        return getContext();
    }

    /** The layout inflater of this fragment (the code caches it in W itself). */
    public final LayoutInflater x(Bundle bundle) {
        return getLayoutInflater();
    }
}
