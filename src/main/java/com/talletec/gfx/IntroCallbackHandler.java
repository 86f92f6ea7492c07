/*
 * Routes network, selection and LiveData callbacks back into LoadingIntroActivity. A network
 * change re-runs a UI task once the connectivity state checks true. A picked item is forwarded to
 * itemViewModel.selectSkin. As an observer, variant 2 reacts to a ListItem by opening the confirm
 * dialog or, without permission, clearing the selection and asking for permission. Other variants
 * react to a Preparation by filling the header and rebuilding the effect list from the database.
 */
package com.talletec.gfx;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elfilibustero.mlbbdbc.models.BattleEffect;
import com.elfilibustero.mlbbdbc.models.Preparation;
import com.google.android.material.imageview.ShapeableImageView;
import com.talletec.gfx.database.DatabaseHelper;
import com.talletec.gfx.managers.NetworkListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import callbacks2.Callback;
import catalog.PlayerFeature;
import entries.ListItem;
import tasks.TaskRunnable;
import widgets.Checkable;

/**
 * One class serves three interfaces; the variant only affects onChanged, while the other two
 * callbacks behave the same for every variant.
 */
public final class IntroCallbackHandler implements NetworkListener, Callback, Observer {
    public final int variant;
    public final LoadingIntroActivity activity;

    public IntroCallbackHandler(LoadingIntroActivity loadingIntroActivity, int variant) {
        this.variant = variant;
        this.activity = loadingIntroActivity;
    }

    @Override
    public final void onNetworkChanged() {
        LoadingIntroActivity loadingIntroActivity = this.activity;
        // Nothing happens while the state does not check true; runOnUiThread runs the task at once
        // on the main thread and posts it from any other thread.
        if (((Checkable) loadingIntroActivity.connectivityMonitor.state).check()) {
            loadingIntroActivity.runOnUiThread(new TaskRunnable(loadingIntroActivity, 19));
        }
    }

    @Override
    public final void onItemSelected(Object item) {
        Preparation preparation = (Preparation) item;
        this.activity.itemViewModel.selectSkin(preparation);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object item) {
        final LoadingIntroActivity loadingIntroActivity = this.activity;
        switch (this.variant) {
            case 2:
                ListItem listItem = (ListItem) item;
                // Null values are ignored, so clearing the observed item does not open a dialog.
                if (listItem == null) {
                    return;
                }
                if (loadingIntroActivity.hasPermission()) {
                    loadingIntroActivity.showConfirmDialog(listItem);
                    return;
                } else {
                    // The selection is cleared before permission is requested, so no item stays
                    // pending while the request is open.
                    loadingIntroActivity.itemViewModel.selectSkin(null);
                    loadingIntroActivity.requestPermission();
                    return;
                }
            default:
                Preparation preparation = (Preparation) item;
                if (preparation != null) {
                    ((TextView) loadingIntroActivity.binding.title).setText(preparation.getName());
                    Glide.with(loadingIntroActivity).load(Uri.parse(preparation.getImage())).placeholder(R.drawable.placeholder_landscape).into((ShapeableImageView) loadingIntroActivity.binding.image);
                    // Collecting into a HashSet means the adapter's order follows hashing, not
                    // database order, and equal Preparation objects are merged.
                    HashSet effects = new HashSet();
                    // Ids count from 1 over non-backup effects only; for example, effects [backup,
                    // A, B] give A id 1 and B id 2.
                    int id = 1;
                    for (BattleEffect battleEffect : (List<BattleEffect>) DatabaseHelper.getBattleEffectsById(PlayerFeature.LOADING_INTRO.getType())) {
                        if (!battleEffect.isBackup()) {
                            // 1000 is the same type number MultiTypeAdapter's feature tiles assign
                            // to Loading Intro.
                            effects.add(new Preparation(id, 1000, battleEffect.getName(), battleEffect.getImage(), battleEffect.getScript()));
                            id++;
                        }
                    }
                    ArrayList items = new ArrayList(effects);
                    // An empty result hides the list instead of submitting an empty one; otherwise
                    // the list is shown again, because an earlier call may have hidden it.
                    if (items.isEmpty()) {
                        ((RecyclerView) loadingIntroActivity.binding.recyclerView).setVisibility(View.GONE);
                        return;
                    } else {
                        ((RecyclerView) loadingIntroActivity.binding.recyclerView).setVisibility(View.VISIBLE);
                        loadingIntroActivity.adapter.submitList(items);
                        return;
                    }
                } else {
                    String adUnitId = LoadingIntroActivity.preparationAdUnitId;
                }
                return;
        }
    }
}
