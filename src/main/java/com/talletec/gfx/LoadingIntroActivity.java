/*
 * onCreate wires the screen in a fixed order: two separately keyed SkinViewModel instances, the
 * intro list, the back and apply buttons, observers on both view models, a preview seeded from the
 * game data, a connectivity monitor and the first ad request. showConfirmDialog records the tapped
 * intro in confirmItem and opens a prompt whose buttons are AdDialogClickListener instances, and
 * applySelected later reads confirmItem from that shared field. The monitor started in onCreate is
 * stopped in onDestroy, and loadAd keeps at most one ad request open through adLoading and
 * interstitialAd.
 */
package com.talletec.gfx;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elfilibustero.mlbbdbc.models.BattleEffect;
import com.elfilibustero.mlbbdbc.models.Preparation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talletec.gfx.database.DatabaseHelper;
import com.talletec.gfx.databinding.ActivityLoadingIntroBinding;
import com.talletec.gfx.managers.AdUnits;
import com.talletec.gfx.managers.ConnectivityMonitor;

import viewmodels.SkinViewModel;
import app.adapters.PreparationAdapter;
import app.shizuku.permission.PermissionActivity;
import app.shizuku.permission.PermissionDialog;
import catalog.PlayerFeature;
import entries.ListItem;
import listeners.InjectionListener;

/**
 * Loading intros: the list of intros and, on top, the one last applied (at first the first intro).
 * A picked intro is applied after the user confirms it, and after an ad when one is loaded.
 */
public class LoadingIntroActivity extends PermissionActivity {
    /**
     * Static, so the ad unit id is looked up once when the class loads; PreparationActivity uses
     * the same key.
     */
    public static String preparationAdUnitId = AdUnits.getAdUnitId("preparation_interstitial_ad");
    public InterstitialAd interstitialAd;
    /**
     * Set before a request is sent, so a second loadAd call while one is pending returns early.
     */
    public boolean adLoading;
    public ActivityLoadingIntroBinding binding;
    // The intro picked in the list, and the intro shown on top.
    public SkinViewModel itemViewModel;
    public SkinViewModel previewViewModel;
    public PreparationAdapter adapter;
    public ConnectivityMonitor connectivityMonitor;
    // The intro that the open confirm dialog asks about.
    public ListItem confirmItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoadingIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ViewModelProvider provider = new ViewModelProvider(this);
        // Distinct keys give two separate instances of the same class; without them the provider
        // would return one shared instance for both.
        itemViewModel = provider.get("item", SkinViewModel.class);
        previewViewModel = provider.get("preview", SkinViewModel.class);

        adapter = new PreparationAdapter(1);
        adapter.callback = new IntroCallbackHandler(this, 0);
        RecyclerView list = (RecyclerView) binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        binding.backButton.setOnClickListener(new IntroClickListener(this, 0));
        binding.applyButton.setOnClickListener(new IntroClickListener(this, 1));

        itemViewModel.selectedSkin.observe(this, new IntroCallbackHandler(this, 2));
        previewViewModel.selectedSkin.observe(this, new IntroCallbackHandler(this, 1));
        // Only the first non-backup intro seeds the preview; if every intro is a backup, the
        // preview stays unset.
        for (Object effect : DatabaseHelper.getBattleEffectsById(PlayerFeature.LOADING_INTRO.getType())) {
            BattleEffect intro = (BattleEffect) effect;
            if (!intro.isBackup()) {
                previewViewModel.selectSkin(new Preparation(1, 1000, intro.getName(), intro.getImage(), intro.getScript()));
                break;
            }
        }

        // Started here and stopped in onDestroy, so the monitor runs from the screen's creation
        // until its destruction.
        connectivityMonitor = new ConnectivityMonitor(this, new IntroCallbackHandler(this, 0));
        connectivityMonitor.start();
        loadAd();
    }

    @Override
    public void onDestroy() {
        connectivityMonitor.stop();
        super.onDestroy();
    }

    public final boolean hasPermission() {
        return hasStoragePermission();
    }

    public final void requestPermission() {
        showPermissionDialog();
    }

    public final void showConfirmDialog(ListItem item) {
        // Kept in a field because the dialog's buttons call back later; each new dialog overwrites
        // it.
        confirmItem = item;
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.title = "Apply loading intro";
        // The item must be a Preparation, or this cast throws.
        dialog.message = "Apply " + ((Preparation) item).getName() + " as your loading intro?";
        dialog.positiveLabel = "Apply";
        dialog.positiveListener = new AdDialogClickListener(this, dialog, 0);
        dialog.negativeLabel = "Cancel";
        dialog.negativeListener = new AdDialogClickListener(this, dialog, 1);
        dialog.show();
    }

    /** Applies the confirmed intro, which shows on top once it is applied; the list's pick is cleared. */
    public final void applySelected() {
        Preparation intro = (Preparation) confirmItem;
        // Returns without applying when no confirm dialog has set an item.
        if (intro == null) return;
        InjectionListener.inject(this, intro, intro.getScript(), () -> previewViewModel.selectSkin(intro));
        // The list pick is cleared at once, without waiting for the injection to finish.
        itemViewModel.selectSkin(null);
    }

    public final void loadAd() {
        if (adLoading || interstitialAd != null) return;
        adLoading = true;
        Log.d("AdLoad", "Ad loading started.");
        InterstitialAd.load(this, preparationAdUnitId, new AdRequest.Builder().build(), new AdLoadCallback(this, 1));
    }
}
