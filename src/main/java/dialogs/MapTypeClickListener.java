/*
 * Click handler for the map-type sheet that calls openMap on its owner with type 0 for index 0 and
 * type 1 for any other index.
 */
package dialogs;

import android.view.View;

public final class MapTypeClickListener implements View.OnClickListener {
   public final int index;
   public final MapTypeFragment owner;

   public MapTypeClickListener(MapTypeFragment owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      if(this.index != 0) {
         this.owner.openMap(1);
      } else {
         this.owner.openMap(0);
      }
   }
}
