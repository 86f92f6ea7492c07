/*
 * Bottom sheet describing the device and listing the three permission modes. onCreateView checks
 * seven views and binds five of them. onViewCreated fills the device name and Android version,
 * builds one OptionItem per mode flagged against Config.getPermission(), and loads them into a
 * MultiAdapter. Two PermissionClickListeners drive the buttons: index 0 reports through
 * permissionCallback, which must be set by the caller beforehand, and index 1 only closes.
 */
package dialogs;

import app.adapters.MultiAdapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.talletec.gfx.R;
import com.talletec.gfx.utils.Config;

import app.shizuku.permission.ReviewHandler;

import bindings.SixViewBinding;

import entries.OptionItem;

import java.util.ArrayList;

import recycler.ListDiffCallback;

/**
 * Shows device details and three permission options. The option matching Config.getPermission()
 * is flagged. The button in slot second reports the permission, and the button in slot fourth only
 * closes.
 */
@SuppressLint({"SetTextI18n"})
public class PermissionFragment extends BottomSheetDialogFragment {
   public SixViewBinding binding;
   // Receives GameType.fromType(Config.getPermission()) when the report button is clicked, and may
   // be left null.
   public ReviewHandler permissionCallback;

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      TextView deviceNameView = (TextView)this.binding.third;
      StringBuilder builder = new StringBuilder("Device name: ");
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      String deviceName;
      // The comparison ignores case, so the manufacturer is not repeated when the model already
      // starts with it. With manufacturer "acme" and model "Acme X1" only the model is
      // capitalized, while with model "X1" the text becomes capitalize("acme") followed by " X1".
      if(model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
         deviceName = Config.capitalize(model);
      } else {
         deviceName = Config.capitalize(manufacturer) + " " + model;
      }

      deviceNameView.setText(builder.append(deviceName).toString());
      ((TextView)this.binding.sixth).setText("Android version: " + Build.VERSION.RELEASE);
      MultiAdapter adapter = new MultiAdapter(2);
      adapter.items = new ArrayList<>();
      ArrayList<OptionItem> options = new ArrayList<>();
      // Each option is flagged when the stored permission equals its position 0, 1 or 2, so a
      // stored value outside that range flags none.
      options.add(new OptionItem("Default Permission", "Use this permission when setting up Sample Graphics App for the first time; it is recommended for most users.", Config.getPermission() == 0));
      options.add(new OptionItem("New Permission", "Use this if the default permission isn't functioning properly for you.", Config.getPermission() == 1));
      options.add(new OptionItem("Shizuku Permission", "Use this option if neither the default nor the new permission works for you.", Config.getPermission() == 2));
      // As in the package picker, the old list is empty, so the diff dispatches three inserts
      // after the adapter already points at the new options.
      ArrayList oldItems = adapter.items;
      adapter.items = options;
      DiffUtil.calculateDiff(new ListDiffCallback(options, oldItems, 11, false)).dispatchUpdatesTo(adapter);
      ((RecyclerView)this.binding.fifth).setAdapter(adapter);
      ((MaterialButton)this.binding.second).setOnClickListener(new PermissionClickListener(this, 0));
      ((MaterialButton)this.binding.fourth).setOnClickListener(new PermissionClickListener(this, 1));
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // The cast expects the superclass to return a BottomSheetDialog, and the show listener is
      // created with code 6.
      Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
      dialog.setOnShowListener(new DialogShowListener(this, 6));
      return dialog;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      // Seven views are required. The binding keeps the apply button, device name, close button,
      // list and version view in slots second to sixth, which onViewCreated reads by slot.
      View view = inflater.inflate(R.layout.dialog_permission_options, group, false);
      // missingId always holds the id being checked, so the thrown message names the first absent
      // view in this order.
      int missingId = R.id.apply_button;
      MaterialButton applyButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.apply_button);
      if(applyButton != null) {
         missingId = R.id.device_name;
         TextView deviceNameView = (TextView)ViewBindings.findChildViewById(view, R.id.device_name);
         if(deviceNameView != null) {
            missingId = R.id.close_button;
            MaterialButton closeButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.close_button);
            if(closeButton != null) {
               missingId = R.id.toggle_group;
               if((MaterialButtonToggleGroup)ViewBindings.findChildViewById(view, R.id.toggle_group) != null) {
                  missingId = R.id.recycler_view;
                  RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_view);
                  if(recyclerView != null) {
                     missingId = R.id.title;
                     if((TextView)ViewBindings.findChildViewById(view, R.id.title) != null) {
                        missingId = R.id.version_text;
                        TextView versionView = (TextView)ViewBindings.findChildViewById(view, R.id.version_text);
                        if(versionView != null) {
                           this.binding = new SixViewBinding((LinearLayout)view, applyButton, deviceNameView, closeButton, recyclerView, versionView, 11);
                           recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                           // With clipping off, rows still draw inside the list's padding area
                           // while scrolling.
                           recyclerView.setClipToPadding(false);
                           return (LinearLayout)this.binding.first;
                        }
                     }
                  }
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
      // onViewCreated dereferences binding, so it must not run after this.
      this.binding = null;
   }
}
