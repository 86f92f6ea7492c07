package com.talletec.gfx;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bindings.CustomMapBinding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.talletec.gfx.managers.AdUnits;
import com.talletec.gfx.model.CustomMap;
import com.talletec.gfx.utils.Config;

import viewmodels.SkinViewModel;

import app.injector.Injector;

import effects.ViewBinder;

import entries.ListItem;

import game.GameType;

import listeners.InjectionListener;

import app.task.SkinSource;

import app.shizuku.permission.PermissionActivity;

import remote.HttpFetcher;

import tasks.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"SetTextI18n"})
public class CustomMapActivity extends PermissionActivity {

    // Resolved once, when the class loads.
    public static final String PREPARATION_AD_ID = AdUnits.getAdUnitId("preparation_interstitial_ad");
    public InterstitialAd interstitialAd;
    public boolean adLoading;
    public List maps = new ArrayList<>();
    public SkinViewModel viewModel;
    public CustomMapBinding binding;

    public CustomMapActivity() {
        new ArrayList<>();
    }

    // Matches type ignoring case. Every map's type must be non-null, and an empty input gives an
    // empty list.
    public static ArrayList<CustomMap> filterMapsByType(String type, List<CustomMap> skins) {
        ArrayList<CustomMap> classifiedSkins = new ArrayList<>();
        for (CustomMap sk : skins) {
            if (sk.getType().equalsIgnoreCase(type))
                classifiedSkins.add(sk);
        }
        return classifiedSkins;
    }

    // A null or empty list hides the recycler and shows the label. Otherwise a new adapter
    // replaces any earlier one.
    public final void showMaps(List maps) {
        RecyclerView recyclerView = binding.list;
        TextView textView = binding.label;
        if (maps == null || maps.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText("There's no available map");
            return;
        }

        textView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        MultiTypeAdapter adapter = new MultiTypeAdapter(this, maps);
        recyclerView.setAdapter(adapter);
    }

    public final void requestMapDownload() {
        // With no selection there is nothing to do. A non-null selection must be a CustomMap, as
        // the cast below requires.
        ListItem item = (ListItem) viewModel.selectedSkin.getValue();
        if (item == null) return;

        Injector injector = new Injector(this);
        injector.gamePath = Config.getPackageName();
        injector.storageMode = GameType.fromType(Config.getPermission());
        injector.listener = new InjectionListener(this, item);
        injector.injectGame(((CustomMap) item).getScript());
        // The selection is cleared only after injectGame returns.
        viewModel.selectSkin(null);
    }

    public final void loadInterstitialAd() {
        // Only one load runs at a time: this skips while a request is pending or an ad is already
        // held.
        if (adLoading || interstitialAd != null)
            return;

        // Set before the asynchronous load starts, so repeated calls made before the callback are
        // skipped.
        adLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.d("AdLoad", "Ad loading started.");
        InterstitialAd.load(this, PREPARATION_AD_ID, adRequest, new AdLoadCallback(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(SkinViewModel.class);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent. The root must be a CoordinatorLayout, as the cast further down
        // requires.
        View view = layoutInflater.inflate(R.layout.activity_custom_map, null, false);
        // Each lookup records its id first so a missing view can be reported by name.
        int missingId = R.id.back_button;
        ShapeableImageView backButton = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            missingId = R.id.chip_group;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chip_group);
            if (chipGroup != null) {
                missingId = R.id.empty_label;
                TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.empty_label);
                if (emptyText != null) {
                    missingId = R.id.high_chip;
                    Chip highChip = (Chip) ViewBindings.findChildViewById(view, R.id.high_chip);
                    if (highChip != null) {
                        missingId = R.id.hero_image;
                        // This second image view must exist but isn't kept in the binding.
                        if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.hero_image) != null) {
                            missingId = R.id.low_chip;
                            Chip lowChip = (Chip) ViewBindings.findChildViewById(view, R.id.low_chip);
                            if (lowChip != null) {
                                missingId = R.id.map_list;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.map_list);
                                if (recyclerView != null) {
                                    missingId = R.id.title;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                    if (titleText != null) {
                                        CoordinatorLayout layout = (CoordinatorLayout) view;
                                        CustomMapBinding views = new CustomMapBinding(0);
                                        views.icon = backButton;
                                        views.group = chipGroup;
                                        views.label = emptyText;
                                        views.highChip = highChip;
                                        views.lowChip = lowChip;
                                        views.list = recyclerView;
                                        views.title = titleText;
                                        binding = views;
                                        setContentView(layout);

                                        // onCreate runs on the UI thread, so runOnUiThread
                                        // executes this task right away instead of queuing it.
                                        runOnUiThread(new TaskRunnable(this, 18));

                                        // A missing extra defaults to 0. 0 selects Imperial
                                        // Sanctuary and any other value Sanctum Island, both for
                                        // the title and for the fetched file name.
                                        int gameModeId = getIntent().getIntExtra("type", 0);
                                        if (gameModeId == 0)
                                            binding.title.setText("Imperial Sanctuary");
                                        else
                                            binding.title.setText("Sanctum Island");

                                        binding.lowChip.setTag("low");
                                        binding.highChip.setTag("high");

                                        // Gives every child of the chip group the same press
                                        // animation.
                                        for (int i = 0; i < binding.group.getChildCount(); i++) {
                                            ViewBinder pressAnimation = ViewBinder.attach(binding.group.getChildAt(i));
                                            pressAnimation.mode = 1;
                                            pressAnimation.amount = 4.0F;
                                        }

                                        // Shows the empty state for the still-empty list. The
                                        // label text is then replaced while the fetch runs.
                                        showMaps(maps);

                                        binding.label.setText("Fetching maps...");

                                        final String GAME_MODE = gameModeId == 0 ? "imperial_sanctuary.json" : "sanctum_island.json";
                                        new HttpFetcher(this).fetch("https://maps.example/map/" + GAME_MODE, "custom_maps", new RemoteDataCallback(this, 0));

                                        binding.lowChip.setOnClickListener(new CustomMapClickListener(this, 0));
                                        binding.highChip.setOnClickListener(new CustomMapClickListener(this, 0));
                                        binding.icon.setOnClickListener(new CustomMapClickListener(this, 1));

                                        // Registered last, once the binding and all click
                                        // listeners are in place.
                                        viewModel.selectedSkin.observe(this, new SkinSource(this, 12));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
