/*
 * Serves three kinds of list from one RecyclerView adapter, chosen once by type. Type 0 mixes skin
 * cards and battle effect cards and takes the layout from each ListItem's view type. Type 1 shows
 * role cards, and any other type shows option rows with a radio button. onCreateViewHolder builds
 * the holder for the type and view type; onBindViewHolder fills it from items and installs a click
 * listener that carries the holder and the bound item. Option rows pass their index to
 * ActionClickListener, which rewrites the checked flags in items and refreshes the rows that
 * changed.
 */
package app.adapters;

import packagepicker.PackageRowBinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.elfilibustero.mlbbdbc.models.BattleEffect;
import com.elfilibustero.mlbbdbc.models.Skin;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.talletec.gfx.R;

import java.util.ArrayList;

import app.crash.ClickActionListener;
import app.skin.SkinSeries;

import bindings.SixViewBinding;
import entries.ListItem;
import cards.EffectCardBinding;

import effects.ViewBinder;
import listeners.ItemClickListener;
import skins.SkinCardBinding;
import entries.OptionItem;
import entries.RoleInfo;

public final class MultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; every override reads it to choose the list kind.
     */
    public final int type;
    /**
     * Elements must match type, or the casts in onBindViewHolder throw: ListItem (Skin or
     * BattleEffect) for 0, RoleInfo for 1, and OptionItem otherwise.
     */
    public ArrayList items;

    /**
     * Every type value takes the same branch. This constructor leaves items null, so items must be
     * assigned before getItemCount is first called.
     */
    public MultiAdapter(int type) {
        super();
        switch (type) {
            case 1:
            default:
                this.type = type;
                break;
        }
    }

    /**
     * Gives a type 0 adapter with an empty list, so getItemCount returns 0 until items are added.
     */
    public MultiAdapter() {
        super();
        this.type = 0;
        this.items = new ArrayList();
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
            case 0:
                // For type 0 the item chooses its layout: 0 gives a history skin card in
                // onCreateViewHolder, and any other value gives an effect card. Other types return
                // RecyclerView's default 0.
                return ((ListItem) this.items.get(position)).getViewType();
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 0:
                ListItem listItem = (ListItem) this.items.get(position);
                // The holder class picks the branch, and the item is then cast to the matching
                // model, so a mismatch throws ClassCastException; any other holder class is left
                // unbound.
                if (holder instanceof SkinCardViewHolder) {
                    SkinCardViewHolder skinCardViewHolder = (SkinCardViewHolder) holder;
                    Skin skin = (Skin) listItem;
                    SkinCardBinding skinCardBinding = skinCardViewHolder.binding;
                    TextView nameText = skinCardBinding.nameText;
                    nameText.setText(skin.getSkinName());
                    skinCardBinding.typeText.setText("Skin Type: " + skin.getSkinType());
                    ImageView imageView = skinCardBinding.image;
                    // Glide shows the landscape placeholder until the skin's URI has loaded.
                    Glide.with(imageView).load(Uri.parse(skin.getSkinLandscape())).placeholder(R.drawable.placeholder_landscape).into(imageView);
                    // The tag icon is a drawable that SkinSeries chooses from the skin type
                    // string.
                    skinCardBinding.tagImage.setImageResource(SkinSeries.getSkinTagFrom(skin.getSkinType()));
                    // Only the card view takes the click here; ItemClickListener receives kind 6
                    // for skins and kind 5 for effects below.
                    skinCardBinding.card.setOnClickListener(new ItemClickListener(skinCardViewHolder, skin, 6));
                    return;
                } else if (holder instanceof EffectViewHolder) {
                    EffectViewHolder effectViewHolder = (EffectViewHolder) holder;
                    BattleEffect battleEffect = (BattleEffect) listItem;
                    EffectCardBinding cardBinding = effectViewHolder.binding;
                    TextView nameText = cardBinding.nameText;
                    nameText.setText(battleEffect.getName());
                    ShapeableImageView shapeableImageView = cardBinding.image;
                    Glide.with(shapeableImageView)
                            .load(Uri.parse(battleEffect.getImage()))
                            .placeholder(R.drawable.placeholder_landscape)
                            .into(shapeableImageView);
                    // For effects the whole item view takes the click, unlike skin rows where only
                    // the card does.
                    effectViewHolder.itemView.setOnClickListener(new ItemClickListener(effectViewHolder, battleEffect, 5));
                    return;
                }
                return;
            case 1:
                RoleViewHolder roleViewHolder = (RoleViewHolder) holder;
                RoleInfo roleInfo = (RoleInfo) this.items.get(position);
                SixViewBinding roleBinding = roleViewHolder.binding;
                ((ImageView) roleBinding.primaryImage).setImageResource(roleInfo.primaryImageRes);
                ((ImageView) roleBinding.secondaryImage).setImageResource(roleInfo.secondaryImageRes);
                TextView roleText = (TextView) roleBinding.roleText;
                roleText.setText("Role: ".concat(roleInfo.role));
                TextView heroesText = (TextView) roleBinding.heroesText;
                heroesText.setText("Available heroes: " + roleInfo.availableHeroes);
                MaterialCardView card = (MaterialCardView) roleBinding.card;
                // The click is installed through ViewBinder on the card rather than directly, with
                // ClickActionListener kind 9 and the role.
                ViewBinder viewBinder = ViewBinder.attach(card);
                viewBinder.onClick(new ClickActionListener(roleViewHolder, 9, roleInfo));
                return;
            default:
                OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
                // Reads through the holder's adapter, which is this adapter for every holder
                // created by onCreateViewHolder.
                OptionItem optionItem = (OptionItem) optionViewHolder.adapter.items.get(position);
                PackageRowBinding packageRowBinding = optionViewHolder.binding;
                packageRowBinding.titleText.setText(optionItem.title);
                TextView summaryText = packageRowBinding.summaryText;
                summaryText.setText(optionItem.summary);
                boolean checked = optionItem.checked;
                RadioButton radioButton = packageRowBinding.radioButton;
                radioButton.setChecked(checked);
                // Because the radio button is not clickable, taps reach the row listener set
                // below, and the button only mirrors optionItem.checked.
                radioButton.setClickable(false);
                // Kind 1 reaches ActionClickListener's default branch, which makes this row the
                // only checked option. The index is captured at bind time, so moving rows without
                // rebinding would target the old index.
                optionViewHolder.itemView.setOnClickListener(new ActionClickListener(optionViewHolder, position, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (type) {
            case 0:
                LayoutInflater inflater =
                        LayoutInflater.from(viewGroup.getContext());
                // Only view type 0 gets the history skin layout; every other view type falls
                // through to an effect card.
                if (viewType == 0) {
                    View view = inflater.inflate(R.layout.item_history_skin, viewGroup, false);
                    // missingId is moved forward just before each lookup, so the exception names
                    // the view that came back null; for example, a layout with a card but no
                    // landscape image reports the landscape resource name.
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
                                        return new SkinCardViewHolder(
                                                this,
                                                new SkinCardBinding((LinearLayout)
                                                        view, card, image, nameText, tagImage, typeText));
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the nested lookups returned null.
                    throw new NullPointerException(
                            "Missing required view with ID: "
                                    .concat(view.getResources()
                                            .getResourceName(missingId)));
                }
                return new EffectViewHolder(this, EffectCardBinding.inflate(inflater, viewGroup));
            case 1:
                View view = LayoutInflater.from(
                                viewGroup.getContext())
                        .inflate(R.layout.item_role, viewGroup, false);
                // The background image must be present, but it is not passed into the binding.
                int missingId = R.id.background_image;
                if (((ImageView)
                                ViewBindings.findChildViewById(view, R.id.background_image))
                        != null) {
                    missingId = R.id.frame_card;
                    MaterialCardView card =
                            (MaterialCardView)
                                    ViewBindings.findChildViewById(view, R.id.frame_card);
                    if (card != null) {
                        missingId = R.id.hero_image;
                        ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(view, R.id.hero_image);
                        if (primaryImage != null) {
                            missingId = R.id.image_secondary;
                            ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(view, R.id.image_secondary);
                            if (secondaryImage != null) {
                                missingId = R.id.label_role;
                                TextView roleText = (TextView) ViewBindings.findChildViewById(view, R.id.label_role);
                                if (roleText != null) {
                                    missingId = R.id.name_text;
                                    // The text showing available heroes is the view with ID
                                    // name_text.
                                    TextView heroesText = (TextView) ViewBindings.findChildViewById(view, R.id.name_text);
                                    if (heroesText != null) {
                                        // Role holders keep no reference to this adapter.
                                        return new RoleViewHolder(
                                                new SixViewBinding(
                                                        (MaterialCardView) view,
                                                        card,
                                                        primaryImage,
                                                        secondaryImage,
                                                        roleText,
                                                        heroesText,
                                                        10));
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException(
                        "Missing required view with ID: "
                                .concat(view.getResources().getResourceName(missingId)));
            default:
                // Option rows reuse the package row layout and keep a reference to this adapter,
                // which ActionClickListener needs to update the checked flags.
                return new OptionViewHolder(
                        this,
                        PackageRowBinding.inflate(
                                LayoutInflater.from(
                                        viewGroup.getContext()),
                                viewGroup));
        }
    }
}
