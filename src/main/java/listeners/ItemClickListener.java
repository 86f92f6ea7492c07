/*
 * Handles one card's click using the kind fixed at construction. Kind 6 treats item as a Skin and
 * opens a hero detail bottom sheet for its hero id. Every other kind treats item as a BattleEffect
 * and starts PreparationActivity with the effect's type. The context comes from the holder's item
 * view at click time.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elfilibustero.mlbbdbc.models.BattleEffect;
import com.elfilibustero.mlbbdbc.models.Skin;
import com.talletec.gfx.PreparationActivity;

import dialogs.HeroDetailFragment;

/**
 * Click on an injection-history card. Kind 6: a skin opens its hero's sheet. Kind 5: an effect
 * opens the screen of its effect type.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public ItemClickListener(RecyclerView.ViewHolder holder, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.holder.itemView.getContext();
        switch (this.kind) {
            case 6: {
                HeroDetailFragment fragment = new HeroDetailFragment();
                Bundle args = new Bundle();
                // The sheet receives only the hero id, not the clicked skin.
                args.putInt("hero_id", ((Skin) this.item).getHeroId());
                fragment.setArguments(args);
                // The cast requires the item view's context to be a FragmentActivity; any other
                // context throws ClassCastException.
                fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "BottomHeroDetailFragment");
                return;
            }
            // Any kind other than 6 lands here, so item must be a BattleEffect or the cast below
            // fails.
            default: {
                Intent intent = new Intent(context, PreparationActivity.class);
                intent.putExtra("id", ((BattleEffect) this.item).getType());
                context.startActivity(intent);
                return;
            }
        }
    }
}
