/*
 * Bottom sheet offering two map cards, each of which starts CustomMapActivity with a map type and
 * then closes the sheet. onCreateView inflates the layout, checks the three required views and
 * stores both cards in a SheetBinding. onViewCreated then gives each card a MapTypeClickListener,
 * which calls back into openMap. Because onViewCreated reads the binding without a check, it
 * relies on onCreateView having run first.
 */
package dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.talletec.gfx.CustomMapActivity;
import com.talletec.gfx.R;

public class MapTypeFragment extends BottomSheetDialogFragment {
   public SheetBinding binding;

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      ((MaterialCardView)this.binding.second).setOnClickListener(new MapTypeClickListener(this, 0));
      ((MaterialCardView)this.binding.third).setOnClickListener(new MapTypeClickListener(this, 1));
   }

   @Override
   public final int getTheme() {
      return R.style.BottomSheetDialogTheme;
   }

   public final void openMap(int type) {
      Intent intent = new Intent(getContext(), CustomMapActivity.class);
      // The activity receives the map type as the integer extra "type", which is 0 or 1 when the
      // call comes from the listeners.
      intent.putExtra("type", type);
      // A click while detached throws here, before any activity is started or the sheet closes.
      startActivity(intent);
      // The sheet closes only after startActivity has returned.
      dismiss();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dialog_map_type, group, false);
      // missingId is set before each lookup, so the exception names the first required view that
      // is absent. For example, if the title is found but imperial_card is not, the message names
      // imperial_card.
      int missingId = R.id.dialog_title;
      // The title only has to exist and is not kept in the binding.
      if((TextView)ViewBindings.findChildViewById(view, R.id.dialog_title) != null) {
         missingId = R.id.imperial_card;
         MaterialCardView firstCard = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.imperial_card);
         if(firstCard != null) {
            missingId = R.id.sanctum_card;
            MaterialCardView secondCard = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.sanctum_card);
            if(secondCard != null) {
               // The cast assumes that the root of dialog_map_type is a LinearLayout.
               LinearLayout layout = (LinearLayout)view;
               this.binding = new SheetBinding(layout, firstCard, secondCard, 14);
               return layout;
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
