package dialogs;

import G2.o_2;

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

import com.talletec.gfx.MultiTypeAdapter;
import com.talletec.gfx.R;
import com.talletec.gfx.database.DatabaseHelper;
import com.talletec.gfx.database.IdPredicate;
import com.talletec.gfx.database.MLBBDatabase;
import com.talletec.gfx.utils.PageSnapHelper;

import A4.SkinViewModel;

import comparators.SkinComparator;

import filters.FilterPredicate;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import records.CrashFileRecord;

import ui.ToastUtil;

/**
 * Bottom sheet for one hero: the chosen skin and its variants, the hero's upgrade skins, and the
 * category 1 and 2 variant lists.
 */
public class HeroDetailFragment extends o_2 {
    /**
     * Stays -1 when there are no arguments. A missing hero_id key reads as 0. In both cases
     * onViewCreated dismisses the sheet instead of building it.
     */
    public int heroId = -1;
    public SkinViewModel viewModel;
    public HeroDetailBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int i = this.heroId;
        if (i > 0) {
            // Takes the first skin IdPredicate(i, 1) accepts after sorting, so SkinComparator(5)
            // decides which skin wins when several match.
            Skin skin = (Skin) ((List) MLBBDatabase.getInstance().getSkins().stream().filter(new FilterPredicate(8)).sorted(new SkinComparator(5)).collect(Collectors.toList())).stream().filter(new IdPredicate(i, 1)).findFirst().orElse(null);
            // A missing skin or missing hero info shows a toast and dismisses the sheet without
            // filling any view.
            if (skin == null) {
                ToastUtil.show("Something went wrong.");
                dismiss();
                return;
            }
            Map<String, Object> heroInfo = DatabaseHelper.getHeroInfo(i);
            if (heroInfo == null) {
                ToastUtil.show("Cannot find hero with id: " + i);
                dismiss();
                return;
            }
            String str = (String) heroInfo.getOrDefault("squarehead", null);
            Glide.with(this).load(Uri.parse(str)).placeholder(R.drawable.placeholder_portrait).into(this.binding.heroImage);
            // name and sortlabel are optional. When either is absent, its text view keeps the
            // layout's text.
            if (heroInfo.containsKey("name")) {
                this.binding.heroName.setText(heroInfo.get("name").toString());
            }
            this.binding.skinName.setText(skin.getSkinName());
            if (heroInfo.containsKey("sortlabel")) {
                Object obj = heroInfo.get("sortlabel");
                if (obj instanceof List) {
                    // Labels are filtered, mapped and joined with " | ". For example, two labels A
                    // and B give "A | B".
                    this.binding.roleText.setText((String) ((List) obj).stream().filter(new FilterPredicate(12)).map(new SwitchMapper(8)).collect(Collectors.joining(" | ")));
                }
            }
            PreparationAdapter preparationAdapter = new PreparationAdapter(0);
            preparationAdapter.callback = new SkinClickListener(this, 0);
            preparationAdapter.submitList(DatabaseHelper.getSkinVariants(i, skin.getSkinCategory()));
            this.binding.skinList.setAdapter(preparationAdapter);
            new PageSnapHelper().attachToRecyclerView(this.binding.skinList);
            // Upgrade skins of the same hero
            List list = (List) MLBBDatabase.getInstance().getUpgradeSkins().stream().filter(new IdPredicate(skin.getHeroId(), 0)).sorted(new SkinComparator(4)).collect(Collectors.toList());
            // The upgrade section keeps its layout visibility unless the list has items.
            if (list != null && !list.isEmpty()) {
                this.binding.upgradeSection.setVisibility(View.VISIBLE);
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(1);
                multiTypeAdapter.source = new SkinClickListener(this, 1);
                // The diff is computed against the adapter's old items, so it has to run before
                // they are cleared and replaced.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CrashFileRecord(list, multiTypeAdapter.items, 11, false));
                multiTypeAdapter.items.clear();
                multiTypeAdapter.items.addAll(list);
                // If dispatching the diff throws IndexOutOfBoundsException, every row is refreshed
                // instead.
                try {
                    diffResult.dispatchUpdatesTo(multiTypeAdapter);
                } catch (IndexOutOfBoundsException e) {
                    multiTypeAdapter.notifyDataSetChanged();
                }
                this.binding.upgradeList.setAdapter(multiTypeAdapter);
                new PageSnapHelper().attachToRecyclerView(this.binding.upgradeList);
            }
            // Category 1 variants pass through ItemFilter(7); category 2 below is used unfiltered.
            List list2 = (List) DatabaseHelper.getSkinVariants(skin.getHeroId(), 1).stream().filter(new FilterPredicate(7)).collect(Collectors.toList());
            if (list2 != null && !list2.isEmpty()) {
                this.binding.firstVariantSection.setVisibility(View.VISIBLE);
                PreparationAdapter preparationAdapter2 = new PreparationAdapter(0);
                preparationAdapter2.callback = new SkinClickListener(this, 2);
                preparationAdapter2.submitList(list2);
                this.binding.firstVariantList.setAdapter(preparationAdapter2);
                new PageSnapHelper().attachToRecyclerView(this.binding.firstVariantList);
            }
            List skinVariants = DatabaseHelper.getSkinVariants(skin.getHeroId(), 2);
            if (skinVariants != null && !skinVariants.isEmpty()) {
                this.binding.secondVariantSection.setVisibility(View.VISIBLE);
                PreparationAdapter preparationAdapter3 = new PreparationAdapter(0);
                preparationAdapter3.callback = new SkinClickListener(this, 3);
                preparationAdapter3.submitList(skinVariants);
                this.binding.secondVariantList.setAdapter(preparationAdapter3);
                new PageSnapHelper().attachToRecyclerView(this.binding.secondVariantList);
            }
            // The action button works on the skin found at the top of onViewCreated.
            this.binding.actionButton.setOnClickListener(new ClickActionListener(this, 14, skin));
            return;
        }
        dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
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
