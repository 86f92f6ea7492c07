/*
 * Click handler for the permission sheet that either reports the stored permission to the owner's
 * callback or simply closes the sheet.
 */
package dialogs;

import android.view.View;

import com.talletec.gfx.utils.Config;

import app.shizuku.permission.ReviewHandler;

import game.GameType;

public final class PermissionClickListener implements View.OnClickListener {
   public final int index;
   public final PermissionFragment owner;

   public PermissionClickListener(PermissionFragment owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      // index 0 reports the current permission before closing, any other index only closes
      if(this.index != 0) {
         this.owner.dismiss();
      } else {
         PermissionFragment fragment = this.owner;
         ReviewHandler callback = fragment.permissionCallback;
         // When no callback has been set nothing is reported, but the sheet is still dismissed.
         if(callback != null) {
            callback.onTypeSelected(GameType.fromType(Config.getPermission()));
         }

         fragment.dismiss();
      }
   }
}
