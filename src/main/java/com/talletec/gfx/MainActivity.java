package com.talletec.gfx;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talletec.gfx.database.DatabaseHelper;
import com.talletec.gfx.database.MLBBDatabase;
import com.talletec.gfx.databinding.ActivityMainBinding;
import com.talletec.gfx.managers.AdUnits;
import com.talletec.gfx.utils.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import viewmodels.NicknameViewModel;
import app.adapters.MultiAdapter;
import app.shizuku.permission.PermissionActivity;
import catalog.DataFileNames;
import app.shizuku.permission.PermissionDialog;
import catalog.AssetType;
import dialogs.NicknameDialogFragment;
import dialogs.SettingsFragment;
import entries.RoleInfo;
import prefs.PreferenceStore;

/**
 * The main menu: the feature tiles (Recall, Elimination, Emote, Trail, Loading Intro, Custom Map),
 * the hero roles whose skins can be browsed, the game-folder button, the settings entry and the
 * user's nickname, asked for while none is stored. Once the nickname is known, Play's in-app review
 * is asked for.
 */
public class MainActivity extends PermissionActivity {
    // The hero roles that the role cards list.
    public static final String[] ITEMS = Config.CATEGORIES;
    // The game-data tables, relative to the app's external files folder, where a downloaded copy
    // takes the place of the bundled one.
    public static final String[] DOCUMENT_PATHS = Arrays.stream(AssetType.values())
            .filter(type -> type != AssetType.HERO)
            .map(type -> "data/" + DataFileNames.baseName(type.getName()) + ".mlbytes")
            .toArray(String[]::new);
    /**
     * Read once, when the class is loaded.
     */
    public static final String MAIN_AD_UNIT = AdUnits.getAdUnitId("main_interstitial_ad");
    public InterstitialAd interstitialAd;
    public boolean adLoading;
    public ActivityMainBinding binding;
    public MultiTypeAdapter adapter;
    public boolean reviewRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        adapter = new MultiTypeAdapter(3);
        adapter.source = new MainActivityCallback(this);
        binding.tileList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.tileList.setAdapter(adapter);

        MultiAdapter roles = new MultiAdapter(1);
        // The hero counts are taken once, at creation, and are not refreshed while the screen is
        // open.
        roles.items = roleCards();
        binding.roleList.setLayoutManager(new LinearLayoutManager(this));
        binding.roleList.setAdapter(roles);

        // Picks the game folder again, for when the wrong one was chosen.
        binding.menuImage.setOnClickListener(view -> showPermissionDialog());
        binding.settingsButton.setOnClickListener(view -> showSettings());

        NicknameViewModel nicknameViewModel = new ViewModelProvider(this).get(NicknameViewModel.class);
        // reviewRequested is an instance field, so a recreated activity asks for the review again.
        nicknameViewModel.repository.nickname.observe(this, nickname -> {
            binding.nicknameText.setText(nickname);
            if (!reviewRequested) {
                reviewRequested = true;
                appReviewBar();
            }
        });
        String nickname = PreferenceStore.preferences.getString("nickname", null);
        if (nickname != null) {
            // Setting the stored nickname fires the observer above, which shows the name and asks
            // for the review.
            nicknameViewModel.repository.setNickname(nickname);
        } else if (savedInstanceState == null) {
            new NicknameDialogFragment().show(getSupportFragmentManager(), "");
        }
        loadInterstitialAd();
    }

    /** One card a role, with the number of heroes that play it. */
    private static ArrayList roleCards() {
        // A null map gives every role a count of 0.
        Map<String, Object> heroes = MLBBDatabase.getInstance().getHeroInfos();
        ArrayList cards = new ArrayList<>();
        for (String role : ITEMS) {
            // Example: if three heroes have "Tank" in their "sortlabel" list, the Tank card shows
            // "3". Values that are not maps are skipped.
            long count = heroes == null ? 0 : heroes.values().stream()
                    .filter(hero -> hero instanceof Map && DatabaseHelper.listFieldContains((Map<String, Object>) hero, "sortlabel", role))
                    .count();
            cards.add(new RoleInfo(R.drawable.placeholder_portrait, R.drawable.placeholder_landscape, role, String.valueOf(count)));
        }
        return cards;
    }

    public final void showSettings() {
        SettingsFragment settings = new SettingsFragment();
        settings.mainCallback = new MainActivityCallback(this);
        settings.show(getSupportFragmentManager(), "");
    }

    public final void showWhatsNew() {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.title = "What's new?";
        dialog.message = "You are using " + getString(R.string.app_name) + " " + version + ".";
        dialog.positiveLabel = "OK";
        dialog.positiveListener = new DismissDialogClickListener(dialog, 2);
        dialog.show();
    }

    /** The settings entry "Permission": the storage-permission choice, after an ad when one is loaded. */
    public final void performMenuAction() {
        // With an ad held, showInfoDialog runs only after it is dismissed, through AdCallback kind
        // 2.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            showInfoDialog();
            loadInterstitialAd();
        }
    }

    public final void loadInterstitialAd() {
        // Same guard as the other screens: one load at a time, and none while an ad is held.
        if (adLoading || interstitialAd != null) return;
        adLoading = true;
        Log.d("AdLoad", "Ad loading started.");
        // Kind 2 reaches AdCallback, which casts the owner to MainActivity.
        InterstitialAd.load(this, MAIN_AD_UNIT, new AdRequest.Builder().build(), new AdLoadCallback(this, 2));
    }
}
