/*
 * Shows one upgrade skin of a hero in a bottom sheet that reuses HeroDetailBinding. onCreate reads
 * hero_id and skin_id. onViewCreated finds the matching upgrade skin and the hero's info, then
 * fills the header, the role text and a list of related upgrade rows; if either is missing, it
 * shows a toast and dismisses instead. Whenever the sheet is dismissed, for any reason, it opens a
 * new HeroDetailFragment for the same hero while canReopen is true. This pairs with
 * SkinClickListener closing the hero sheet when it opens this one.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;

import app.adapters.UpgradeAdapter;
import app.crash.ClickActionListener;
import app.task.SkinSource;

import catalog.SwitchMapper;

import com.bumptech.glide.Glide;
import com.elfilibustero.mlbbdbc.models.UpgradeSkin;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.talletec.gfx.R;
import com.talletec.gfx.database.DatabaseHelper;
import com.talletec.gfx.database.MLBBDatabase;
import com.talletec.gfx.database.UpgradeSkinPredicate;
import com.talletec.gfx.utils.PageSnapHelper;

import viewmodels.SkinViewModel;

import comparators.SkinComparator;

import filters.FilterPredicate;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import recycler.ListDiffCallback;

import ui.ToastUtil;

public class SkinDetailFragment extends BottomSheetDialogFragment {
    /**
     * Stays -1 with no arguments; onViewCreated needs it above 0, and onDismiss passes it on as
     * hero_id.
     */
    public int heroId = -1;
    /**
     * Used only with heroId, to find the upgrade skin and to filter the rows.
     */
    public int skinId = -1;
    /**
     * Starts true, and onDismiss reopens hero details only while it is true, so clearing it lets
     * this sheet close without opening another.
     */
    public final AtomicBoolean canReopen = new AtomicBoolean(true);
    public SkinViewModel viewModel;
    public HeroDetailBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int heroId = this.heroId;
        if (heroId > 0) {
            // hero_id and skin_id together must name an upgrade skin. Otherwise the sheet shows a
            // toast and closes.
            UpgradeSkin upgradeSkin = DatabaseHelper.findUpgradeSkin(heroId, this.skinId);
            if (upgradeSkin == null) {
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
            // Unlike HeroDetailFragment, the image and both names come from the upgrade skin; hero
            // info is needed here for the null check and the role text.
            Glide.with(this).load(Uri.parse(upgradeSkin.getImage())).placeholder(R.drawable.placeholder_portrait).into(this.binding.heroImage);
            this.binding.heroName.setText(upgradeSkin.getHeroName());
            this.binding.skinName.setText(upgradeSkin.getSkinName());
            // The skin label gets fixed text here, while HeroDetailFragment leaves the layout's
            // label text.
            this.binding.skinLabel.setText("Replacement Skin");
            if (heroInfo.containsKey("sortlabel")) {
                Object sortlabel = heroInfo.get("sortlabel");
                if (sortlabel instanceof List) {
                    // Entries that pass FilterPredicate(13) go through SwitchMapper(9) and are
                    // joined with " | ", so two labels X and Y read "X | Y".
                    this.binding.roleText.setText((String) ((List) sortlabel).stream().filter(new FilterPredicate(13)).map(new SwitchMapper(9)).collect(Collectors.joining(" | ")));
                }
            }
            UpgradeAdapter upgradeAdapter = new UpgradeAdapter();
            upgradeAdapter.callback = new SkinSource(this, 18);
            // The rows are the upgrade skin data that UpgradeSkinPredicate accepts for this hero
            // and skin, ordered by SkinComparator(6).
            List rows = (List) MLBBDatabase.getInstance().getUpgradeSkinsData().stream().filter(new UpgradeSkinPredicate(heroId, this.skinId, 0)).sorted(new SkinComparator(6)).collect(Collectors.toList());
            // The diff is taken before the old items are replaced. If dispatch throws
            // IndexOutOfBoundsException, every row is refreshed instead.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(rows, upgradeAdapter.items, 11, false));
            upgradeAdapter.items.clear();
            upgradeAdapter.items.addAll(rows);
            try {
                diffResult.dispatchUpdatesTo(upgradeAdapter);
            } catch (IndexOutOfBoundsException e) {
                upgradeAdapter.notifyDataSetChanged();
            }
            this.binding.skinList.setAdapter(upgradeAdapter);
            new PageSnapHelper().attachToRecyclerView(this.binding.skinList);
            // The action button acts on the upgrade skin found above.
            this.binding.actionButton.setOnClickListener(new ClickActionListener(this, 15, upgradeSkin));
            return;
        }
        // With a heroId of 0 or less, the sheet closes at once; onDismiss still runs and opens a
        // HeroDetailFragment with that id, which in turn dismisses itself.
        dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Variant 2 makes the listener cast its owner to SkinDetailFragment.
        dialog.setOnShowListener(new DialogShowListener(this, 2));
        return dialog;
    }

    // Goes back to the hero's details once this sheet closes
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (!this.canReopen.get()) {
            return;
        }
        // A failed lookup in onViewCreated also dismisses, so the hero sheet comes back after the
        // error toast as well.
        int heroId = this.heroId;
        HeroDetailFragment heroDetailFragment = new HeroDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("hero_id", heroId);
        heroDetailFragment.setArguments(bundle);
        // Uses the same tag as SkinClickListener's show call, on the activity's fragment manager.
        heroDetailFragment.show(requireActivity().getSupportFragmentManager(), "BottomHeroDetailFragment");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(requireActivity()).get(SkinViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys read as 0, and onViewCreated treats a heroId of 0 like having no
            // arguments.
            this.heroId = arguments.getInt("hero_id");
            this.skinId = arguments.getInt("skin_id");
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
        super.onDestroyView();
        this.binding = null;
    }
}
