/*
 * Bottom sheet that lets the user pick among the configured package names that are installed and
 * enabled. onViewCreated filters Config.PACKAGE_NAMES through the PackageManager and marks the row
 * matching the current package. It then loads the filtered list into a PackageAdapter shown in the
 * bound RecyclerView and wires the apply button. onCreateView builds the SheetBinding and layout
 * manager it depends on, and onDestroyView clears the binding again.
 */
package dialogs;

import actions.ClickHandler;

import app.adapters.PackageAdapter;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import callbacks.PackageSelectionCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.talletec.gfx.AppLoader;
import com.talletec.gfx.R;
import com.talletec.gfx.utils.Config;

import java.util.ArrayList;

import recycler.ListDiffCallback;

/**
 * Lists the entries of Config.PACKAGE_NAMES that are installed and enabled, and preselects the
 * one equal to Config.getPackageName().
 */
public class PackagePickerFragment extends BottomSheetDialogFragment {
   public SheetBinding binding;
   public PackageSelectionCallback dataSource;

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Back presses and taps outside the sheet no longer dismiss it.
      setCancelable(false);

      PackageAdapter adapter = new PackageAdapter();
      // A value of -1 means no row is selected, and it stays so when the current package is not
      // among the installed ones.
      adapter.selectedPosition = -1;
      adapter.packages = new ArrayList<>();
      String[] packageNames = Config.PACKAGE_NAMES;
      ArrayList<String> installedPackages = new ArrayList<>();

      // Only the first five entries are read, so PACKAGE_NAMES must hold at least five or indexing
      // throws ArrayIndexOutOfBoundsException.
      for(int index = 0; index < 5; ++index) {
         String packageName = packageNames[index];
         // Null, empty and all-whitespace names keep this false and are left out.
         boolean enabled = false;
         if(packageName != null) {
            // only names that are not blank are looked up
            for(int position = 0; position < packageName.length(); ++position) {
               if(!Character.isWhitespace(packageName.charAt(position))) {
                  PackageManager packageManager = AppLoader.appContext.getPackageManager();
                  try {
                     // Flags 0 request only basic info, and an installed but disabled app yields
                     // false and is skipped.
                     enabled = packageManager.getApplicationInfo(packageName, 0).enabled;
                  } catch (PackageManager.NameNotFoundException e) {
                     enabled = false;
                  }
                  // The break stops the scan at the first non-whitespace character, so each name
                  // is looked up at most once.
                  break;
               }
            }
         }

         if(enabled) {
            installedPackages.add(packageName);
         }
      }

      // The selection is an index into the filtered list, not into PACKAGE_NAMES. If only entries
      // 0 and 2 are installed and entry 2 is current, selectedPosition becomes 1.
      for(int position = 0; position < installedPackages.size(); ++position) {
         String packageName = installedPackages.get(position);
         if(packageName.equals(Config.getPackageName())) {
            adapter.selectedPosition = position;
            break;
         }
      }

      // The old list is the empty one created above, so the diff dispatches an insert for every
      // installed package. The adapter is switched to the new list before dispatch so it reads the
      // new rows.
      ArrayList oldPackages = adapter.packages;
      adapter.packages = installedPackages;
      DiffUtil.calculateDiff(new ListDiffCallback(installedPackages, oldPackages, 11, false)).dispatchUpdatesTo(adapter);
      ((RecyclerView)this.binding.third).setAdapter(adapter);
      ((RecyclerView)this.binding.third).addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
      ((MaterialButton)this.binding.second).setOnClickListener(new ClickHandler(this, 8));
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // Casting to BottomSheetDialog throws if the superclass ever returns another dialog type.
      Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
      dialog.setOnShowListener(new DialogShowListener(this, 5));
      return dialog;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dialog_package_picker, group, false);
      // Same first-missing-view scheme as in onCreateView of the map sheet. The toggle group and
      // title are only checked, and the binding keeps the apply button and list.
      int missingId = R.id.apply_button;
      MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(view, R.id.apply_button);
      if(button != null) {
         missingId = R.id.toggle_group;
         if((MaterialButtonToggleGroup)ViewBindings.findChildViewById(view, R.id.toggle_group) != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_view);
            if(recyclerView != null) {
               missingId = R.id.title;
               if((TextView)ViewBindings.findChildViewById(view, R.id.title) != null) {
                  this.binding = new SheetBinding((LinearLayout)view, button, recyclerView, 11);
                  // The layout manager is attached here, so the RecyclerView already has one when
                  // onViewCreated sets the adapter.
                  recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                  return (LinearLayout)this.binding.first;
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // onViewCreated reads binding without a null check, so it must only run after onCreateView
      // has set it and before this point.
      this.binding = null;
   }
}
