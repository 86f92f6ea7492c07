package app.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.elfilibustero.mlbbdbc.models.Preparation;
import com.elfilibustero.mlbbdbc.models.Skin;
import com.elfilibustero.mlbbdbc.models.TagSkin;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import com.talletec.gfx.R;
import com.talletec.gfx.database.DatabaseHelper;
import com.talletec.gfx.database.MLBBDatabase;
import com.talletec.gfx.database.SkinPredicate;

import app.crash.ClickActionListener;
import app.skin.SkinSeries;
import app.task.FontRequest;
import callbacks2.Callback;
import cards.EffectCardBinding;
import skins.SkinCardBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import records.CrashFileRecord;

/**
 * Serves two list modes chosen by type. Mode 0 shows Skin items in skin cards. Any other value
 * shows Preparation items as a button row or a card row. The mode is fixed at construction.
 */
public final class PreparationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int type;
    public final ArrayList items;
    public Callback callback;

    /**
     * Every type value takes the same path: an empty list is created and type is stored unchanged.
     */
    public PreparationAdapter(int type) {
        super();
        switch (type) {
            case 1:
            default:
                this.items = new ArrayList();
                this.type = type;
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (type) {
        }
        return this.items.size();
    }

    /**
     * Only type 1 takes the view type from Preparation.getType(). Other types, including 0, use
     * the base value.
     */
    @Override
    public int getItemViewType(int position) {
        switch (type) {
            case 1:
                return ((Preparation) this.items.get(position)).getType();
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Items must be Skin objects in mode 0 and Preparation objects otherwise. A mismatch throws
     * ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList arrayList = this.items;
        switch (type) {
            case 0:
                SkinViewHolder skinViewHolder = (SkinViewHolder) holder;
                Skin skin = (Skin) arrayList.get(position);
                SkinCardBinding skinCardBinding = skinViewHolder.binding;
                skinCardBinding.nameText.setText(skin.getSkinName());
                String string = "Skin Type: " + skin.getSkinType();
                TextView tvSubtitle = skinCardBinding.typeText;
                tvSubtitle.setText(string);
                ImageView imageView = skinCardBinding.image;
                Glide.with(imageView)
                        .load(Uri.parse(skin.getSkinLandscape()))
                        .placeholder(R.drawable.placeholder_landscape)
                        .into(imageView);
                String skinType = skin.getSkinType();
                HashSet hashSet = DatabaseHelper.tagIds;

                // Uses the first stored tag that the predicate matches against this skin type.
                // With no match, the bundled image from SkinSeries is shown instead.
                TagSkin tagSkin = (TagSkin)
                        MLBBDatabase.getInstance().getSkinTags().stream().filter(new SkinPredicate(skinType, 2)).findFirst()
                                .orElse(null);
                ImageView imageView2 = skinCardBinding.tagImage;
                if (tagSkin != null) {
                    Glide.with(imageView2)
                            .load(Uri.parse(tagSkin.getImage()))
                            .into(imageView2);
                } else {
                    imageView2.setImageResource(SkinSeries.getSkinTagFrom(skin.getSkinType()));
                }
                skinCardBinding.card.setOnClickListener(new ClickActionListener(skinViewHolder, 4, skin));
                return;
            default:
                Preparation preparation = (Preparation) arrayList.get(position);
                // A holder of neither class leaves the row unbound.
                if (holder instanceof PreparationButtonViewHolder) {
                    PreparationButtonViewHolder preparationButtonViewHolder = (PreparationButtonViewHolder) holder;
                    FontRequest fontRequest = preparationButtonViewHolder.binding;
                    TextView textView = (TextView) fontRequest.nameText;
                    textView.setText(preparation.getName());
                    ImageView imageView3 = (ImageView) fontRequest.image;
                    Glide.with(imageView3)
                            .load(Uri.parse(preparation.getImage()))
                            .placeholder(R.drawable.placeholder_landscape)
                            .into(imageView3);
                    ((Button) fontRequest.button).setOnClickListener(
                            new ClickActionListener(preparationButtonViewHolder, 10, preparation));
                } else if (holder instanceof PreparationCardViewHolder) {
                    PreparationCardViewHolder preparationCardViewHolder = (PreparationCardViewHolder) holder;
                    EffectCardBinding cardBinding = preparationCardViewHolder.binding;
                    TextView textView2 = cardBinding.nameText;
                    textView2.setText(preparation.getName());
                    ShapeableImageView shapeableImageView = cardBinding.image;
                    Glide.with(shapeableImageView)
                            .load(Uri.parse(preparation.getImage()))
                            .placeholder(R.drawable.placeholder_landscape)
                            .into(shapeableImageView);
                    preparationCardViewHolder.itemView.setOnClickListener(
                            new ClickActionListener(preparationCardViewHolder, 11, preparation));
                }
                return;
        }
    }

    /**
     * Mode 0 ignores the view type and always builds a skin card.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (type) {
            case 0:
                LayoutInflater from =
                        LayoutInflater.from(viewGroup.getContext());
                View inflate = from.inflate(R.layout.item_skin_card, viewGroup, false);
                // Each lookup first records its ID in i2, so the exception below names the first
                // missing view rather than the last one checked.
                int i2 = R.id.card;
                MaterialCardView materialCardView = (MaterialCardView)
                        ViewBindings.findChildViewById(inflate, R.id.card);
                if (materialCardView != null) {
                    i2 = R.id.landscape;
                    ImageView imageView = (ImageView)
                            ViewBindings.findChildViewById(inflate, R.id.landscape);
                    if (imageView != null) {
                        i2 = R.id.name_text;
                        TextView textView =
                                (TextView)
                                        ViewBindings.findChildViewById(inflate, R.id.name_text);
                        if (textView != null) {
                            i2 = R.id.tag_image;
                            ImageView imageView2 =
                                    (ImageView)
                                            ViewBindings.findChildViewById(inflate, R.id.tag_image);
                            if (imageView2 != null) {
                                i2 = R.id.type_text;
                                TextView textView2 =
                                        (TextView)
                                                ViewBindings.findChildViewById(inflate, R.id.type_text);
                                if (textView2 != null) {
                                    return new SkinViewHolder(
                                            this,
                                            new SkinCardBinding((LinearLayout)
                                                    inflate, materialCardView, imageView, textView, imageView2, textView2));
                                }
                            }
                        }
                    }
                }
                // Reached only when a required view is absent from the inflated layout.
                throw new NullPointerException(
                        "Missing required view with ID: "
                                .concat(inflate.getResources()
                                        .getResourceName(i2)));
            default:
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                // View type 1000 selects the button layout. Any other view type gets the card
                // layout.
                if (viewType == 1000) {
                    View inflate2 = from2.inflate(R.layout.item_preparation_button, viewGroup, false);
                    int i3 = R.id.card;
                    if (((MaterialCardView)
                                    ViewBindings.findChildViewById(inflate2, R.id.card))
                            != null) {
                        i3 = R.id.inject_button;
                        Button button = (Button) ViewBindings.findChildViewById(inflate2, R.id.inject_button);
                        if (button != null) {
                            i3 = R.id.landscape;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.landscape);
                            if (imageView3 != null) {
                                i3 = R.id.name_text;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.name_text);
                                if (textView3 != null) {
                                    i3 = R.id.overlay_image;
                                    // This image and the card checked above are not kept, but the
                                    // layout must still contain them or this method throws.
                                    if (((ImageView) ViewBindings.findChildViewById(inflate2, R.id.overlay_image)) != null) {
                                        i3 = R.id.tag_frame;
                                        FrameLayout frameLayout =
                                                (FrameLayout) ViewBindings.findChildViewById(inflate2, R.id.tag_frame);
                                        if (frameLayout != null) {
                                            return new PreparationButtonViewHolder(
                                                    this,
                                                    new FontRequest(
                                                            (LinearLayout) inflate2,
                                                            button,
                                                            imageView3,
                                                            textView3,
                                                            frameLayout,
                                                            10));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException(
                            "Missing required view with ID: "
                                    .concat(inflate2.getResources()
                                            .getResourceName(i3)));
                }
                return new PreparationCardViewHolder(this, EffectCardBinding.inflate(from2, viewGroup));
        }
    }

    /**
     * Replaces the contents with list's elements, copied into items, and dispatches the computed
     * differences. Later changes to the caller's list do not reach the adapter.
     */
    public final void submitList(List list) {
        switch (type) {
            case 0:
                {
                    // The old contents are still in this.items when the diff is built. Clearing
                    // earlier would leave nothing to compare against.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CrashFileRecord(list, this.items, 11, false));
                    this.items.clear();
                    this.items.addAll(list);
                    try {
                        diffResult.dispatchUpdatesTo(this);
                    } catch (final IndexOutOfBoundsException e) {
                        // fall back to a full refresh
                        notifyDataSetChanged();
                    }
                    break;
                }
            // Same sequence as mode 0.
            default:
                {
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CrashFileRecord(list, this.items, 11, false));
                    this.items.clear();
                    this.items.addAll(list);
                    try {
                        diffResult.dispatchUpdatesTo(this);
                    } catch (final IndexOutOfBoundsException e) {
                        // fall back to a full refresh
                        notifyDataSetChanged();
                    }
                    break;
                }
        }
    }
}
