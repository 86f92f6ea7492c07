/*
 * Drives two kinds of list, chosen by type. Type 0 shows skin cards; other types show
 * preparations, each as either a button row or a card, picked by the item's view type.
 * onCreateViewHolder inflates and checks the layout for the type, and onBindViewHolder fills the
 * views from items and attaches a ClickActionListener with a kind number and the bound model.
 * submitList replaces the contents and reports the changes to RecyclerView through a DiffUtil
 * result computed against the old rows.
 */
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
import com.talletec.gfx.database.MLBBDatabase;
import com.talletec.gfx.database.SkinPredicate;

import app.crash.ClickActionListener;
import app.skin.SkinSeries;
import bindings.FourViewBinding;
import callbacks2.Callback;
import cards.EffectCardBinding;
import skins.SkinCardBinding;

import java.util.ArrayList;
import java.util.List;

import recycler.ListDiffCallback;

public final class PreparationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; every override reads it to choose the list kind.
     */
    public final int type;
    /**
     * Created with the adapter and refilled in place by submitList, so the list object itself is
     * never replaced.
     */
    public final ArrayList items;
    public Callback callback;

    /**
     * Every type value takes the same branch: an empty list and the given type.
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
        // The count is the list size for every type.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        switch (type) {
            case 1:
                // Only type 1 asks the item for its view type; other types return 0. For example,
                // a Preparation whose getType() is 1000 gets the button layout, and any other
                // value gets a card.
                return ((Preparation) this.items.get(position)).getType();
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList items = this.items;
        switch (type) {
            case 0:
                SkinViewHolder skinViewHolder = (SkinViewHolder) holder;
                Skin skin = (Skin) items.get(position);
                SkinCardBinding skinCardBinding = skinViewHolder.binding;
                skinCardBinding.nameText.setText(skin.getSkinName());
                String typeLabel = "Skin Type: " + skin.getSkinType();
                TextView typeText = skinCardBinding.typeText;
                typeText.setText(typeLabel);
                ImageView imageView = skinCardBinding.image;
                Glide.with(imageView)
                        .load(Uri.parse(skin.getSkinLandscape()))
                        .placeholder(R.drawable.placeholder_landscape)
                        .into(imageView);
                String skinType = skin.getSkinType();

                // The first skin tag that the predicate matches for this skin type is used; if
                // none matches, the result is null.
                TagSkin tagSkin = (TagSkin)
                        MLBBDatabase.getInstance().getSkinTags().stream().filter(new SkinPredicate(skinType, 2)).findFirst()
                                .orElse(null);
                ImageView tagImage = skinCardBinding.tagImage;
                // A database tag image takes priority; without one, the icon falls back to a
                // drawable chosen by SkinSeries.
                if (tagSkin != null) {
                    Glide.with(tagImage)
                            .load(Uri.parse(tagSkin.getImage()))
                            .into(tagImage);
                } else {
                    tagImage.setImageResource(SkinSeries.getSkinTagFrom(skin.getSkinType()));
                }
                // Only the card takes the click, with kind 4 and the skin.
                skinCardBinding.card.setOnClickListener(new ClickActionListener(skinViewHolder, 4, skin));
                return;
            default:
                Preparation preparation = (Preparation) items.get(position);
                // The holder class chooses the branch; the item is a Preparation in both branches.
                if (holder instanceof PreparationButtonViewHolder) {
                    PreparationButtonViewHolder preparationButtonViewHolder = (PreparationButtonViewHolder) holder;
                    // In button rows only the button takes the click (kind 10), while card rows
                    // take it on the whole item view (kind 11).
                    FourViewBinding buttonRowBinding = preparationButtonViewHolder.binding;
                    TextView nameText = (TextView) buttonRowBinding.nameText;
                    nameText.setText(preparation.getName());
                    ImageView image = (ImageView) buttonRowBinding.image;
                    Glide.with(image)
                            .load(Uri.parse(preparation.getImage()))
                            .placeholder(R.drawable.placeholder_landscape)
                            .into(image);
                    ((Button) buttonRowBinding.button).setOnClickListener(
                            new ClickActionListener(preparationButtonViewHolder, 10, preparation));
                } else if (holder instanceof PreparationCardViewHolder) {
                    PreparationCardViewHolder preparationCardViewHolder = (PreparationCardViewHolder) holder;
                    EffectCardBinding cardBinding = preparationCardViewHolder.binding;
                    TextView nameText = cardBinding.nameText;
                    nameText.setText(preparation.getName());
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

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (type) {
            case 0:
                LayoutInflater inflater =
                        LayoutInflater.from(viewGroup.getContext());
                // Type 0 always uses the skin card layout, whatever viewType is.
                View view = inflater.inflate(R.layout.item_skin_card, viewGroup, false);
                // Each lookup first records its ID in missingId, so the exception below names the
                // first missing view rather than the last one checked.
                int missingId = R.id.card;
                MaterialCardView card = (MaterialCardView)
                        ViewBindings.findChildViewById(view, R.id.card);
                if (card != null) {
                    missingId = R.id.landscape;
                    ImageView image = (ImageView)
                            ViewBindings.findChildViewById(view, R.id.landscape);
                    if (image != null) {
                        missingId = R.id.name_text;
                        TextView nameText =
                                (TextView)
                                        ViewBindings.findChildViewById(view, R.id.name_text);
                        if (nameText != null) {
                            missingId = R.id.tag_image;
                            ImageView tagImage =
                                    (ImageView)
                                            ViewBindings.findChildViewById(view, R.id.tag_image);
                            if (tagImage != null) {
                                missingId = R.id.type_text;
                                TextView typeText =
                                        (TextView)
                                                ViewBindings.findChildViewById(view, R.id.type_text);
                                if (typeText != null) {
                                    return new SkinViewHolder(
                                            this,
                                            new SkinCardBinding((LinearLayout)
                                                    view, card, image, nameText, tagImage, typeText));
                                }
                            }
                        }
                    }
                }
                // Reached only when a required view is absent inflater the inflated layout.
                throw new NullPointerException(
                        "Missing required view with ID: "
                                .concat(view.getResources()
                                        .getResourceName(missingId)));
            default:
                LayoutInflater preparationInflater = LayoutInflater.from(viewGroup.getContext());
                // Only viewType 1000 gets the button layout; any other value, including the
                // default 0, builds a card holder.
                if (viewType == 1000) {
                    View buttonRow = preparationInflater.inflate(R.layout.item_preparation_button, viewGroup, false);
                    // The same first-missing reporting as the skin branch, here over six views.
                    int missingRowId = R.id.card;
                    if (((MaterialCardView)
                                    ViewBindings.findChildViewById(buttonRow, R.id.card))
                            != null) {
                        missingRowId = R.id.inject_button;
                        Button button = (Button) ViewBindings.findChildViewById(buttonRow, R.id.inject_button);
                        if (button != null) {
                            missingRowId = R.id.landscape;
                            ImageView image = (ImageView) ViewBindings.findChildViewById(buttonRow, R.id.landscape);
                            if (image != null) {
                                missingRowId = R.id.name_text;
                                TextView nameText = (TextView) ViewBindings.findChildViewById(buttonRow, R.id.name_text);
                                if (nameText != null) {
                                    missingRowId = R.id.overlay_image;
                                    // The overlay image must be present, but it is not kept in the
                                    // binding.
                                    if (((ImageView) ViewBindings.findChildViewById(buttonRow, R.id.overlay_image)) != null) {
                                        missingRowId = R.id.tag_frame;
                                        FrameLayout tagFrame =
                                                (FrameLayout) ViewBindings.findChildViewById(buttonRow, R.id.tag_frame);
                                        if (tagFrame != null) {
                                            return new PreparationButtonViewHolder(
                                                    this,
                                                    new FourViewBinding(
                                                            (LinearLayout) buttonRow,
                                                            button,
                                                            image,
                                                            nameText,
                                                            tagFrame,
                                                            10));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Carries the resource name of the first missing view, for example
                    // inject_button when the button is absent.
                    throw new NullPointerException(
                            "Missing required view with ID: "
                                    .concat(buttonRow.getResources()
                                            .getResourceName(missingRowId)));
                }
                return new PreparationCardViewHolder(this, EffectCardBinding.inflate(preparationInflater, viewGroup));
        }
    }

    /**
     * Both type branches take the same steps. The diff is calculated while items still holds the
     * old rows, because the next lines empty and refill that same list. If the diff ran after
     * clear and addAll, both sides would hold the new rows and no change would be reported.
     */
    public final void submitList(List list) {
        switch (type) {
            case 0:
                {
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(list, this.items, 11, false));
                    this.items.clear();
                    // Copies the elements, so later changes to the caller's list do not alter
                    // items.
                    this.items.addAll(list);
                    try {
                        // Applies the computed inserts, removals, moves and changes to this
                        // adapter; by this point items already holds the new rows.
                        diffResult.dispatchUpdatesTo(this);
                    } catch (final IndexOutOfBoundsException e) {
                        // fall back to a full refresh
                        notifyDataSetChanged();
                    }
                    break;
                }
            default:
                {
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(list, this.items, 11, false));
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
