/*
 * Handles item taps from the lists in HeroDetailFragment, with one instance per list and kind
 * telling which list it serves. Kind 1 receives an UpgradeSkin and swaps the hero sheet for a
 * SkinDetailFragment. Every other kind receives a Skin, selects it on the hero sheet's
 * SkinViewModel and dismisses that sheet.
 */
package dialogs;

import android.os.Bundle;

import callbacks2.Callback;

import com.elfilibustero.mlbbdbc.models.Skin;
import com.elfilibustero.mlbbdbc.models.UpgradeSkin;

import viewmodels.SkinViewModel;

public final class SkinClickListener implements Callback {
    /**
     * 0 is the main skin list, 1 the upgrade list, and 2 and 3 the two variant lists.
     */
    public final int kind;
    public final HeroDetailFragment owner;

    public SkinClickListener(HeroDetailFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** A tapped upgrade skin (kind 1), as the upgrade list's click handler hands it on. */
    public final void onUpgradeSkinClick(UpgradeSkin upgradeSkin) {
        onItemSelected(upgradeSkin);
    }

    @Override // callbacks2.Callback
    public final void onItemSelected(Object item) {
        // The item's class must match kind: a Skin passed as kind 1, or an UpgradeSkin passed as
        // any other kind, throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 and the default branch all behave the same: select the skin on the
                // shared view model, then close the sheet.
                Skin skin = (Skin) item;
                HeroDetailFragment heroDetailFragment = this.owner;
                SkinViewModel skinViewModel = heroDetailFragment.viewModel;
                skinViewModel.selectSkin(skin);
                heroDetailFragment.dismiss();
                return;
            case 1:
                UpgradeSkin upgradeSkin = (UpgradeSkin) item;
                HeroDetailFragment heroDetailFragment2 = this.owner;
                int heroId = upgradeSkin.getHeroId();
                int skinId = upgradeSkin.getSkinId();
                SkinDetailFragment skinDetailFragment = new SkinDetailFragment();
                Bundle bundle = new Bundle();
                // SkinDetailFragment reads these two keys in onCreate.
                bundle.putInt("hero_id", heroId);
                bundle.putInt("skin_id", skinId);
                skinDetailFragment.setArguments(bundle);
                // Shown on the activity's fragment manager, so the new sheet does not belong to
                // the hero sheet dismissed next; closing it later reopens a HeroDetailFragment for
                // the same hero.
                skinDetailFragment.show(heroDetailFragment2.requireActivity().getSupportFragmentManager(), "BottomHeroDetailFragment");
                heroDetailFragment2.dismiss();
                return;
            case 2:
                Skin skin2 = (Skin) item;
                HeroDetailFragment heroDetailFragment3 = this.owner;
                SkinViewModel skinViewModel2 = heroDetailFragment3.viewModel;
                skinViewModel2.selectSkin(skin2);
                heroDetailFragment3.dismiss();
                return;
            default:
                Skin skin3 = (Skin) item;
                HeroDetailFragment heroDetailFragment4 = this.owner;
                SkinViewModel skinViewModel3 = heroDetailFragment4.viewModel;
                skinViewModel3.selectSkin(skin3);
                heroDetailFragment4.dismiss();
                return;
        }
    }
}
