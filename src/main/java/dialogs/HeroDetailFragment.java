/*
 * Shows one hero's skins in a bottom sheet. onCreate reads hero_id from the arguments and takes
 * the activity-scoped SkinViewModel, and onCreateView inflates HeroDetailBinding. onViewCreated
 * looks up a skin of the hero and the hero's info, then fills the header, one list that is always
 * filled and three more that are filled only when they have items. If anything is missing, it
 * shows a toast and dismisses instead. Taps on list items go through SkinClickListener, whose kind
 * tells which list was tapped: kinds 0, 2 and 3 select a skin on the view model and close the
 * sheet, and kind 1 opens SkinDetailFragment.
 */
package dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;

import app.adapters.PreparationAdapter;
import app.crash.ClickActionListener;

import catalog.SwitchMapper;

import com.bumptech.glide.Glide;
import com.elfilibustero.mlbbdbc.models.Skin;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.talletec.gfx.MultiTypeAdapter;
import com.talletec.gfx.R;
import com.talletec.gfx.database.DatabaseHelper;
import com.talletec.gfx.database.IdPredicate;
import com.talletec.gfx.database.MLBBDatabase;
import com.talletec.gfx.utils.PageSnapHelper;

import viewmodels.SkinViewModel;

import comparators.SkinComparator;

import filters.FilterPredicate;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import recycler.ListDiffCallback;

import ui.ToastUtil;

public class HeroDetailFragment extends BottomSheetDialogFragment {
    /**
     * Stays -1 when there are no arguments. A missing hero_id key reads as 0. In both cases
     * onViewCreated dismisses the sheet instead of building it.
     */
    public int heroId = -1;
    /**
     * Read by SkinClickListener, which calls selectSkin on it.
     */
    public SkinViewModel viewModel;
    /**
     * Set in onCreateView, read by onViewCreated and cleared in onDestroyView.
     */
    public HeroDetailBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int heroId = this.heroId;
        // Any heroId of 0 or below skips all setup and falls through to the dismiss() at the end.
        if (heroId > 0) {
            // Takes the first skin IdPredicate(heroId, 1) accepts after sorting, so
            // SkinComparator(5) decides which skin wins when several match.
            Skin skin = (Skin) ((List) MLBBDatabase.getInstance().getSkins().stream().filter(new FilterPredicate(8)).sorted(new SkinComparator(5)).collect(Collectors.toList())).stream().filter(new IdPredicate(heroId, 1)).findFirst().orElse(null);
            // A missing skin or missing hero info shows a toast and dismisses the sheet without
            // filling any view.
            if (skin == null) {
                ToastUtil.show("Something went wrong.");
                dismiss();
                return;
            }
            Map<String, Object> heroInfo = DatabaseHelper.getHeroInfo(heroId);
            if (heroInfo == null) {
                ToastUtil.show("Cannot find hero with id: " + heroId);
                dismiss();
                return;
            }
            String squarehead = (String) heroInfo.getOrDefault("squarehead", null);
            // The portrait comes from hero info's squarehead entry, with placeholder_portrait
            // shown until Glide has loaded it.
            Glide.with(this).load(Uri.parse(squarehead)).placeholder(R.drawable.placeholder_portrait).into(this.binding.heroImage);
            // With no name key, the hero name view keeps whatever text the layout gave it; the
            // skin name below is always set.
            if (heroInfo.containsKey("name")) {
                this.binding.heroName.setText(heroInfo.get("name").toString());
            }
            this.binding.skinName.setText(skin.getSkinName());
            if (heroInfo.containsKey("sortlabel")) {
                Object sortlabel = heroInfo.get("sortlabel");
                if (sortlabel instanceof List) {
                    // Entries that pass FilterPredicate(12) are mapped by SwitchMapper(8) and
                    // joined, so two mapped labels X and Y give "X | Y", and an empty result gives
                    // an empty string.
                    this.binding.roleText.setText((String) ((List) sortlabel).stream().filter(new FilterPredicate(12)).map(new SwitchMapper(8)).collect(Collectors.joining(" | ")));
                }
            }
            PreparationAdapter skinAdapter = new PreparationAdapter(0);
            // Kind 0: a tapped variant selects that skin and closes this sheet.
            skinAdapter.callback = new SkinClickListener(this, 0);
            // The main list holds the hero's variants in the found skin's category, so the skin
            // chosen above also decides which category is listed.
            skinAdapter.submitList(DatabaseHelper.getSkinVariants(heroId, skin.getSkinCategory()));
            this.binding.skinList.setAdapter(skinAdapter);
            new PageSnapHelper().attachToRecyclerView(this.binding.skinList);
            // Upgrade skins of the same hero
            List upgradeSkins = (List) MLBBDatabase.getInstance().getUpgradeSkins().stream().filter(new IdPredicate(skin.getHeroId(), 0)).sorted(new SkinComparator(4)).collect(Collectors.toList());
            if (upgradeSkins != null && !upgradeSkins.isEmpty()) {
                // The section is made visible only here, so with no upgrade skins it keeps the
                // visibility its layout sets.
                this.binding.upgradeSection.setVisibility(View.VISIBLE);
                MultiTypeAdapter upgradeAdapter = new MultiTypeAdapter(1);
                // Kind 1: a tapped upgrade skin opens SkinDetailFragment for it and closes this
                // sheet.
                upgradeAdapter.source = new SkinClickListener(this, 1);
                // The diff compares the new list with the adapter's current items, so it must be
                // computed before those items are cleared and refilled, and dispatched after.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(upgradeSkins, upgradeAdapter.items, 11, false));
                upgradeAdapter.items.clear();
                upgradeAdapter.items.addAll(upgradeSkins);
                // If dispatching the diff throws IndexOutOfBoundsException, every row is refreshed
                // instead.
                try {
                    diffResult.dispatchUpdatesTo(upgradeAdapter);
                } catch (IndexOutOfBoundsException e) {
                    upgradeAdapter.notifyDataSetChanged();
                }
                this.binding.upgradeList.setAdapter(upgradeAdapter);
                new PageSnapHelper().attachToRecyclerView(this.binding.upgradeList);
            }
            // Category 1 variants pass through FilterPredicate(7); category 2 below is used
            // unfiltered.
            List firstVariants = (List) DatabaseHelper.getSkinVariants(skin.getHeroId(), 1).stream().filter(new FilterPredicate(7)).collect(Collectors.toList());
            if (firstVariants != null && !firstVariants.isEmpty()) {
                this.binding.firstVariantSection.setVisibility(View.VISIBLE);
                PreparationAdapter firstVariantAdapter = new PreparationAdapter(0);
                // Kind 2 behaves like kind 0.
                firstVariantAdapter.callback = new SkinClickListener(this, 2);
                firstVariantAdapter.submitList(firstVariants);
                this.binding.firstVariantList.setAdapter(firstVariantAdapter);
                new PageSnapHelper().attachToRecyclerView(this.binding.firstVariantList);
            }
            List secondVariants = DatabaseHelper.getSkinVariants(skin.getHeroId(), 2);
            if (secondVariants != null && !secondVariants.isEmpty()) {
                this.binding.secondVariantSection.setVisibility(View.VISIBLE);
                PreparationAdapter secondVariantAdapter = new PreparationAdapter(0);
                // Kind 3 falls to SkinClickListener's default branch, which also selects the skin
                // and closes the sheet.
                secondVariantAdapter.callback = new SkinClickListener(this, 3);
                secondVariantAdapter.submitList(secondVariants);
                this.binding.secondVariantList.setAdapter(secondVariantAdapter);
                new PageSnapHelper().attachToRecyclerView(this.binding.secondVariantList);
            }
            // The action button works on the skin found at the top of onViewCreated.
            this.binding.actionButton.setOnClickListener(new ClickActionListener(this, 14, skin));
            return;
        }
        // Reached when no hero_id was given, or when it was 0 or negative.
        dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Variant 1 makes the listener cast its owner to HeroDetailFragment.
        dialog.setOnShowListener(new DialogShowListener(this, 1));
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is the activity's, the same one SkinDetailFragment gets.
        this.viewModel = new ViewModelProvider(requireActivity()).get(SkinViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.heroId = arguments.getInt("hero_id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // SkinDetailFragment uses the same binding class, so layout changes affect both sheets.
        HeroDetailBinding heroDetailBinding = HeroDetailBinding.inflate(layoutInflater, viewGroup);
        this.binding = heroDetailBinding;
        return heroDetailBinding.root;
    }

    @Override
    public final void onDestroyView() {
        // binding is null from here on, so nothing may reach it after onDestroyView().
        super.onDestroyView();
        this.binding = null;
    }
}
