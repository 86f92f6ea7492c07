package com.talletec.gfx;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elfilibustero.mlbbdbc.models.Skin;
import com.elfilibustero.mlbbdbc.models.UpgradeSkin;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.chip.Chip;
import com.talletec.gfx.database.DatabaseHelper;
import com.talletec.gfx.database.MLBBDatabase;
import com.talletec.gfx.databinding.ActivityRoleBinding;
import com.talletec.gfx.managers.AdUnits;
import com.talletec.gfx.managers.HistoryManager;
import com.talletec.gfx.utils.Config;

import java.util.ArrayList;
import java.util.List;

import viewmodels.SkinViewModel;
import app.crash.ClickActionListener;
import app.shizuku.permission.PermissionActivity;
import app.shizuku.permission.PermissionDialog;
import ui.ToastUtil;

/**
 * The skins of one hero role (extra "role_type"), with a search box and a chip for each role to
 * switch to. A skin row opens its hero's sheet; a skin chosen there, or an upgrade skin or one of its
 * replacements chosen on the skin sheet, is confirmed, then (after an ad when one is loaded) kept in
 * the inject history as the hero's skin.
 */
public class RoleActivity extends PermissionActivity {
    public static final String SKINS_AD_UNIT = AdUnits.getAdUnitId("skins_interstitial_ad");
    public InterstitialAd interstitialAd;
    public boolean adLoading;
    public ActivityRoleBinding binding;
    public SkinViewModel viewModel;
    public MultiTypeAdapter adapter;
    // The skins of the shown role; the search filters them into the list.
    public List skins = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRoleBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(SkinViewModel.class);

        adapter = new MultiTypeAdapter(2);
        adapter.source = new RoleCallback(this);
        binding.list.setLayoutManager(new GridLayoutManager(this, 2));
        binding.list.setAdapter(adapter);
        binding.backButton.setOnClickListener(view -> finish());
        binding.search.addTextChangedListener(new SearchTextWatcher(this));

        String role = getIntent().getStringExtra("role_type");
        for (String category : Config.CATEGORIES) {
            Chip chip = new Chip(this);
            chip.setText(category);
            chip.setCheckable(true);
            ChipColorListener colors = new ChipColorListener(this, chip);
            // Called once with false to set the unchecked colours before the listener is attached.
            colors.onCheckedChanged(chip, false);
            chip.setOnCheckedChangeListener(colors);
            // A click on a checkable chip toggles it, so clicking the current chip unchecks it;
            // showRole then checks it again.
            chip.setOnClickListener(view -> showRole(category));
            binding.chips.addView(chip);
        }
        // With no "role_type" extra, the first category is shown.
        showRole(role != null ? role : Config.CATEGORIES[0]);

        viewModel.selectedSkin.observe(this, item -> {
            // null and every other type are ignored, so clearing the pick opens no dialog.
            if (item instanceof Skin || item instanceof UpgradeSkin || item instanceof UpgradeSkin.Data) confirmSkin(item);
        });
        loadInterstitialAd();
    }

    /** Shows the skins of role, filtered by the search text. */
    public final void showRole(String role) {
        for (int i = 0; i < binding.chips.getChildCount(); i++) {
            Chip chip = (Chip) binding.chips.getChildAt(i);
            // Only the chip whose text equals role is checked; a role not in the list leaves every
            // chip unchecked.
            chip.setChecked(chip.getText().toString().equals(role));
        }
        binding.title.setText(role);
        skins = DatabaseHelper.getSkinsBySortLabel(role);
        // A new watcher reruns the filter on the current text, because the registered one fires
        // only on edits.
        new SearchTextWatcher(this).onTextChanged(binding.search.getText(), 0, 0, 0);
    }

    public final void updateSkins(List list) {
        // The adapter gets a copy, so later changes to the caller's list do not reach it.
        adapter.items = new ArrayList(list);
        adapter.notifyDataSetChanged();
        binding.emptyLabel.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void confirmSkin(Object item) {
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.title = item instanceof Skin ? ((Skin) item).getSkinName()
                : item instanceof UpgradeSkin ? ((UpgradeSkin) item).getName() : ((UpgradeSkin.Data) item).getName();
        dialog.message = "Use this skin?";
        dialog.positiveLabel = "Yes";
        dialog.positiveListener = new ClickActionListener(this, 3, dialog);
        dialog.negativeLabel = "No";
        dialog.negativeListener = view -> {
            viewModel.selectSkin(null);
            dialog.dismiss();
        };
        dialog.show();
    }

    /**
     * The chosen skin goes to the inject history, newest first; for an upgrade skin or a replacement,
     * the hero's skin that it upgrades.
     */
    public final void showSkinDialog() {
        Object item = viewModel.selectedSkin.getValue();
        // Stays -1 for a plain Skin, where the id is not needed.
        int upgradedId = item instanceof UpgradeSkin ? ((UpgradeSkin) item).getSkinId()
                : item instanceof UpgradeSkin.Data ? ((UpgradeSkin.Data) item).getSkinId() : -1;
        Skin skin = item instanceof Skin ? (Skin) item : MLBBDatabase.getInstance().getSkins().stream()
                .filter(candidate -> candidate.id() == upgradedId).findFirst().orElse(null);
        // With no match, nothing is saved and the pick stays set.
        if (skin == null) return;
        new HistoryManager(this).addSkin(skin);
        viewModel.selectSkin(null);
        ToastUtil.show(skin.getSkinName() + " added to Inject History");
    }

    public final void loadInterstitialAd() {
        if (adLoading || interstitialAd != null) return;
        adLoading = true;
        Log.d("AdLoad", "Ad loading started.");
        // Kind 4 falls to AdCallback's default branch, which casts the owner to RoleActivity.
        InterstitialAd.load(this, SKINS_AD_UNIT, new AdRequest.Builder().build(), new AdLoadCallback(this, 4));
    }
}
