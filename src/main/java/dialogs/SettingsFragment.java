/*
 * Shows a settings menu as a list in a bottom sheet. onCreateView inflates the layout, keeps its
 * RecyclerView in list and gives it a linear layout manager. onViewCreated then fills the list
 * with eight fixed labels through MultiTypeAdapter, passing SkinSource(this, 19) alongside them.
 * The show listener is DialogShowListener variant 3.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.task.SkinSource;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.talletec.gfx.MainActivityCallback;
import com.talletec.gfx.MultiTypeAdapter;
import com.talletec.gfx.R;

import java.util.ArrayList;

public class SettingsFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and nulled in onDestroyView; onViewCreated relies on it being set first.
     */
    public RecyclerView list;
    public MainActivityCallback mainCallback;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A new list is built each time the view is created, and the entries' order is the order
        // handed to the adapter.
        ArrayList<String> entries = new ArrayList<>();
        entries.add("What's new?");
        entries.add("Inject History");
        entries.add("Permission");
        entries.add("Package name");
        entries.add("Update Notification");
        entries.add("Wrong path selected?");
        entries.add("Fix bug");
        entries.add("About app");
        MultiTypeAdapter adapter = new MultiTypeAdapter(entries, new SkinSource(this, 19));
        this.list.setAdapter(adapter);
        // Each new view gets one divider decoration, since list is a fresh RecyclerView after
        // every onCreateView.
        this.list.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener(this, 3));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.dialog_settings, viewGroup, false);
        int viewId = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
        // A layout without recycler_view throws a NullPointerException naming that id.
        if (recyclerView != null) {
            LinearLayout linearLayout = (LinearLayout) root;
            this.list = recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
            // Rows may draw into the list's padding area instead of being clipped at it.
            this.list.setClipToPadding(false);
            return linearLayout;
        }
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.list = null;
    }
}
