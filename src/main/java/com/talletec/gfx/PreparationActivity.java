package com.talletec.gfx;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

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
import dialogs.ReplaceableFragment;
import listeners.InjectionListener;
import viewmodels.SharedViewModel;

/**
 * The preparations of one effect category (extra "id", an EffectType type). A preparation opens the
 * replaceable sheet; the one picked there is applied after the user confirms it, and after an ad
 * when one is loaded.
 */
public class PreparationActivity extends PermissionActivity {
    public static final String PREPARATION_AD_UNIT = AdUnits.getAdUnitId("preparation_interstitial_ad");
    public InterstitialAd interstitialAd;
    public boolean adLoading;
    public ActivityPreparationBinding binding;
    // The replaceable picked on the sheet.
    public SharedViewModel viewModel;
    public PreparationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreparationBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(SharedViewModel.class);

        int id = getIntent().getIntExtra("id", 0);
        EffectType category = EffectType.getByType(id);
        binding.title.setText(category != null ? category.getName() : "");
        binding.backButton.setOnClickListener(view -> finish());

        adapter = new PreparationAdapter(1);
        adapter.callback = item -> showReplaceable((Preparation) item);
        binding.list.setLayoutManager(new GridLayoutManager(this, 2));
        binding.list.setAdapter(adapter);
        ArrayList preparations = DatabaseHelper.getPreparationsById(id);
        adapter.submitList(preparations);
        binding.emptyLabel.setVisibility(preparations.isEmpty() ? View.VISIBLE : View.GONE);

        viewModel.selectedSkin.observe(this, item -> {
            if (!(item instanceof Preparation)) return;
            if (hasStoragePermission()) {
                confirm((Preparation) item);
            } else {
                viewModel.selectSkin(null);
                showPermissionDialog();
            }
        });
        loadInterstitialAd();
    }

    public final void showReplaceable(Preparation preparation) {
        ReplaceableFragment sheet = new ReplaceableFragment();
        Bundle args = new Bundle();
        args.putSerializable("preparation", preparation);
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), "");
    }

    private void confirm(Preparation preparation) {
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.title = preparation.getName();
        dialog.message = "Apply this preparation?";
        dialog.positiveLabel = "Apply";
        dialog.positiveListener = view -> {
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

    /** Applies the picked preparation and clears the pick. */
    public final void applySelected() {
        Object item = viewModel.selectedSkin.getValue();
        if (!(item instanceof Preparation)) return;
        Preparation preparation = (Preparation) item;
        InjectionListener.inject(this, preparation, preparation.getScript());
        viewModel.selectSkin(null);
    }

    public final void loadInterstitialAd() {
        if (adLoading || interstitialAd != null) return;
        adLoading = true;
        Log.d("AdLoad", "Ad loading started.");
        InterstitialAd.load(this, PREPARATION_AD_UNIT, new AdRequest.Builder().build(), new AdLoadCallback(this, 3));
    }
}
