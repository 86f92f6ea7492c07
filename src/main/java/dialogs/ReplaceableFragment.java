/*
 * Bottom sheet that shows, in a two-column grid, the preparations sharing the type of one
 * passed-in Preparation. onCreate obtains an activity-scoped SkinViewModel and reads the
 * Preparation from the "preparation" argument. onCreateView binds the header title and grid, and
 * onViewCreated sets the title, attaches a PreparationAdapter whose callback is a SkinSource
 * holding this fragment, and submits the database results. onDestroyView drops the binding.
 */
package dialogs;

import app.adapters.PreparationAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elfilibustero.mlbbdbc.models.Preparation;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.talletec.gfx.R;
import com.talletec.gfx.database.DatabaseHelper;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.task.SkinSource;

import viewmodels.SkinViewModel;

public class ReplaceableFragment extends BottomSheetDialogFragment {
   public SheetBinding binding;
   /**
    * Stays null without arguments, and onViewCreated then throws when it calls getType.
    */
   public Preparation preparation;
   /**
    * Scoped to the hosting activity, so other users of the same provider share this instance.
    */
   public SkinViewModel viewModel;

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      PreparationAdapter adapter = new PreparationAdapter(1);
      adapter.callback = new SkinSource(this, 20);
      ((TextView)this.binding.second).setText("Select replaceable");
      ((RecyclerView)this.binding.third).setAdapter(adapter);
      RecyclerView recyclerView = (RecyclerView)this.binding.third;
      recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
      // The list is fetched from DatabaseHelper by the passed preparation's type and handed to the
      // adapter for display.
      adapter.submitList(DatabaseHelper.getPreparationsById(this.preparation.getType()));
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
      dialog.setOnShowListener(new DialogShowListener(this, 7));
      return dialog;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.viewModel = new ViewModelProvider(requireActivity()).get(SkinViewModel.class);
      Bundle arguments = getArguments();
      if(arguments != null) {
         this.preparation = (Preparation)arguments.getSerializable("preparation");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      // Unlike the other sheets, each absent view throws from its own branch, with the title
      // checked before the grid.
      View view = inflater.inflate(R.layout.dialog_replaceable, group, false);
      TextView titleView = (TextView)ViewBindings.findChildViewById(view, R.id.header_title);
      if(titleView != null) {
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.grid_list);
         if(recyclerView != null) {
            LinearLayout layout = (LinearLayout)view;
            this.binding = new SheetBinding(layout, titleView, recyclerView, 15);
            return layout;
         } else {
            String resourceName = view.getResources().getResourceName(R.id.grid_list);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      } else {
         String resourceName = view.getResources().getResourceName(R.id.header_title);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Clearing the binding means onViewCreated may only run between onCreateView and this point.
      this.binding = null;
   }
}
