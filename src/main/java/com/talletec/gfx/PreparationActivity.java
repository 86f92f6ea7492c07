/*
 * onCreate reads the category type from the intent, fills the grid with that category's non-backup
 * effects and observes the view model's selected item. Tapping a card stores it in effect and
 * opens ReplaceableFragment with the card as its argument; a Preparation that then appears in the
 * view model triggers the storage-permission check and the confirm dialog. Apply either shows a
 * loaded ad or calls applySelected directly, which reads both effect and the current selection.
 * Cancel, a missing permission and applySelected each set the selection back to null.
 */
package com.talletec.gfx;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elfilibustero.mlbbdbc.models.BattleEffect;
import com.elfilibustero.mlbbdbc.models.Preparation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talletec.gfx.database.DatabaseHelper;
import com.talletec.gfx.databinding.ActivityPreparationBinding;
import com.talletec.gfx.managers.AdUnits;

import java.util.ArrayList;

import app.adapters.PreparationAdapter;
import app.shizuku.permission.PermissionActivity;
import app.shizuku.permission.PermissionDialog;
import catalog.EffectType;
import catalog.PlayerFeature;
import dialogs.ReplaceableFragment;
import listeners.InjectionListener;
import viewmodels.SkinViewModel;

/**
 * The battle effects of one effect category (extra "id", an EffectType type; the effects are those of
 * the PlayerFeature of the same label). An effect opens the replaceable sheet; once the user confirms
 * the replaceable picked there, the effect is applied, after an ad when one is loaded.
 */
public class PreparationActivity extends PermissionActivity {
    /**
     * Static and keyed like the loading-intro screen's ad unit, so both screens request ads from
     * the same unit.
     */
    public static final String PREPARATION_AD_UNIT = AdUnits.getAdUnitId("preparation_interstitial_ad");
    public InterstitialAd interstitialAd;
    public boolean adLoading;
    public ActivityPreparationBinding binding;
    // The replaceable picked on the sheet.
    public SkinViewModel viewModel;
    public PreparationAdapter adapter;
    // The effect tapped in the list, which replaces the replaceable.
    public Preparation effect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreparationBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(SkinViewModel.class);

        // A missing extra gives 0; if no EffectType matches, the title is empty and, with no
        // feature found, the list stays empty.
        int id = getIntent().getIntExtra("id", 0);
        EffectType category = EffectType.getByType(id);
        binding.title.setText(category != null ? category.getName() : "");
        binding.backButton.setOnClickListener(view -> finish());

        adapter = new PreparationAdapter(1);
        adapter.callback = item -> showReplaceable((Preparation) item);
        binding.list.setLayoutManager(new GridLayoutManager(this, 2));
        binding.list.setAdapter(adapter);
        // The category's non-backup effects as card rows of the category's type, like the loading
        // intro's rows.
        ArrayList effects = new ArrayList();
        // The feature is found by the category's display name, so the two catalogs must share that
        // label.
        PlayerFeature feature = category != null ? PlayerFeature.getByName(category.getName()) : null;
        for (Object item : feature != null ? DatabaseHelper.getBattleEffectsById(feature.getType()) : new ArrayList()) {
            BattleEffect battleEffect = (BattleEffect) item;
            if (!battleEffect.isBackup()) {
                // effects.size() + 1 numbers the kept effects from 1, skipping backups: with A
                // (backup), B and C, B gets 1 and C gets 2.
                effects.add(new Preparation(effects.size() + 1, id, battleEffect.getName(), battleEffect.getImage(), battleEffect.getScript()));
            }
        }
        adapter.submitList(effects);
        binding.emptyLabel.setVisibility(effects.isEmpty() ? View.VISIBLE : View.GONE);

        viewModel.selectedSkin.observe(this, item -> {
            // Null fails instanceof, so the selectSkin(null) calls below reach this observer and
            // stop here.
            if (!(item instanceof Preparation)) return;
            if (hasStoragePermission()) {
                confirm((Preparation) item);
            } else {
                // The pick is dropped without permission, so the user must choose again after
                // granting it.
                viewModel.selectSkin(null);
                showPermissionDialog();
            }
        });
        loadInterstitialAd();
    }

    public final void showReplaceable(Preparation preparation) {
        effect = preparation;
        ReplaceableFragment sheet = new ReplaceableFragment();
        Bundle args = new Bundle();
        args.putSerializable("preparation", preparation);
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), "");
    }

    private void confirm(Preparation replaceable) {
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.title = effect.getName();
        dialog.message = "Replace " + replaceable.getName() + "?";
        dialog.positiveLabel = "Apply";
        dialog.positiveListener = view -> {
            // With an ad loaded only the ad is shown; this branch does not apply the effect
            // itself.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                applySelected();
                loadInterstitialAd();
            }
            dialog.dismiss();
        };
        dialog.negativeLabel = "Cancel";
        dialog.negativeListener = view -> {
            viewModel.selectSkin(null);
            dialog.dismiss();
        };
        dialog.show();
    }

    /** Applies the tapped effect in place of the picked replaceable and clears the pick. */
    public final void applySelected() {
        // Nothing is injected if the selection was already cleared.
        if (!(viewModel.selectedSkin.getValue() instanceof Preparation)) return;
        InjectionListener.inject(this, effect, effect.getScript(), null);
        viewModel.selectSkin(null);
    }

    public final void loadInterstitialAd() {
        // adLoading is set before the request, so repeated calls while loading, or with an ad
        // ready, do nothing.
        if (adLoading || interstitialAd != null) return;
        adLoading = true;
        Log.d("AdLoad", "Ad loading started.");
        InterstitialAd.load(this, PREPARATION_AD_UNIT, new AdRequest.Builder().build(), new AdLoadCallback(this, 3));
    }
}
