/*
 * Runs six list layouts through one RecyclerView adapter, chosen by the variant fixed at
 * construction: 0 custom maps, 1 upgrade skins, 2 hero skins, 3 feature tiles, 4 plain text rows,
 * and anything else map skins. onCreateViewHolder and onBindViewHolder switch on the same variant,
 * so each bind casts the holder back to the class its create branch built. items holds that
 * variant's row objects, and source holds the CustomMapActivity or SkinSource passed in. Clicks
 * are handed to ClickActionListener or ActionClickListener along with the row's item or position.
 */
package com.talletec.gfx;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.elfilibustero.mlbbdbc.models.Skin;
import com.elfilibustero.mlbbdbc.models.TagSkin;
import com.elfilibustero.mlbbdbc.models.UpgradeSkin;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.talletec.gfx.database.DatabaseHelper;
import com.talletec.gfx.database.MLBBDatabase;
import com.talletec.gfx.database.SkinPredicate;
import com.talletec.gfx.model.CustomMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.adapters.ActionClickListener;
import app.adapters.CardViewHolder;
import app.adapters.ContainerViewHolder;
import app.adapters.MapSkinHolder;
import app.adapters.PreparationViewHolder;
import app.adapters.TextViewHolder;
import catalog.EffectType;
import effects.ViewBinder;
import filters.FilterPredicate;
import items.TagItem;
import upgrades.UpgradeSkinBinding;
import app.crash.ClickActionListener;
import app.skin.SkinSeries;
import bindings.FourViewBinding;
import app.task.SkinSource;
import widgets.MapSkinBinding;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every switch in the adapter reads this value, and any value other than 0–4 takes the
     * map-skin branches.
     */
    public final int variant;
    /**
     * The element type depends on variant: CustomMap, UpgradeSkin, Skin, TagItem or String, and
     * for the default variant Skin.
     */
    public List items;
    /**
     * Only variant 0 reads it in this class, as the CustomMapActivity supplying the inflater and
     * context.
     */
    public Object source;

    /**
     * The caller's list is kept by reference, so later changes to it appear in the rows once the
     * adapter is notified.
     */
    public MultiTypeAdapter(CustomMapActivity customMapActivity, List list) {
        this.variant = 0;
        this.items = list;
        this.source = customMapActivity;
    }

    /**
     * Text-row variant; the strings are bound by position, and the SkinSource is kept in source.
     */
    public MultiTypeAdapter(ArrayList arrayList, SkinSource skinSource) {
        this.variant = 4;
        this.items = arrayList;
        this.source = skinSource;
    }

    /**
     * For adapters that need no caller data. Variant 3 gets the fixed feature tiles, variant 5
     * leaves items unset for a caller to assign, and any other value starts with an empty
     * ArrayList.
     */
    public MultiTypeAdapter(int variant) {
        this.variant = variant;
        switch (variant) {
            case 2:
                this.items = new ArrayList<>();
                return;
            case 3: {
                ArrayList list = new ArrayList<>();
                // Each tile holds an icon, a type number, a title and a description. The first
                // four take their type from EffectType, while Loading Intro and Custom Map use
                // 1000 and 1001.
                list.add(new TagItem(R.drawable.tile_recall, EffectType.RECALL.getType(), "Recall",
                        "Change your classic recall into the next level"));
                list.add(new TagItem(R.drawable.tile_elimination, EffectType.ELIMINATION.getType(), "Elimination",
                        "Change your classic elimination into the next level"));
                list.add(new TagItem(R.drawable.tile_emote, EffectType.EMOTE.getType(), "Emote",
                        "Change your \"Genius!\" emote into the next level"));
                list.add(new TagItem(R.drawable.tile_trail, EffectType.TRAIL.getType(), "Trail",
                        "Change your classic trail into the next level"));
                list.add(new TagItem(R.drawable.tile_loading_intro, 1000, "Loading Intro",
                        "Change your loading intro into the next level"));
                list.add(new TagItem(R.drawable.ic_custom_map, 1001, "Custom Map", "Change your custom map into the next level"));
                this.items = list;
                return;
            }
            case 5:
                return;
            default:
                this.items = new ArrayList<>();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Only variant 0 reads items through the List interface; every other branch casts to
        // ArrayList, so items must be an ArrayList for those variants.
        switch (this.variant) {
            case 0:
                return this.items.size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((ArrayList) this.items).size();
            case 4:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int iconRes;
        switch (this.variant) {
            case 0:
                // CustomMapHolder keeps no view references, so the title, image and button are
                // looked up by ID on every bind.
                final CustomMapHolder customMapHolder = (CustomMapHolder) holder;
                View view = customMapHolder.itemView;
                ImageView mapImage = (ImageView) view.findViewById(R.id.image_map);
                TextView textView = (TextView) view.findViewById(R.id.map_title);
                Button button = (Button) view.findViewById(R.id.select_button);
                final CustomMap customMap = (CustomMap) this.items.get(position);
                textView.setText(customMap.getTitle());
                // Glide is given the application context, so the request follows the application's
                // lifecycle rather than the activity's.
                Context applicationContext = ((CustomMapActivity) this.source).getApplicationContext();
                Glide.with(applicationContext).load(Uri.parse(customMap.getImage())).placeholder(R.drawable.placeholder_landscape).into(mapImage);
                ViewBinder viewBinder = ViewBinder.attach(button);
                viewBinder.mode = 1;
                viewBinder.amount = 4.0F;
                button.setOnClickListener(new ClickActionListener(this, 1, customMap));
                return;
            case 1:
                ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
                UpgradeSkin upgradeSkin = (UpgradeSkin) ((ArrayList) this.items).get(position);
                UpgradeSkinBinding upgradeSkinBinding = containerViewHolder.binding;
                ((TextView) upgradeSkinBinding.title).setText(upgradeSkin.getName());
                ImageView upgradeImage = (ImageView) upgradeSkinBinding.image;
                Glide.with(upgradeImage).load(Uri.parse(upgradeSkin.getImage())).placeholder(R.drawable.placeholder_landscape).into(upgradeImage);
                ((MaterialCardView) upgradeSkinBinding.card).setOnClickListener(new ClickActionListener(containerViewHolder, 5, upgradeSkin));
                return;
            case 2:
                final PreparationViewHolder preparationViewHolder = (PreparationViewHolder) holder;
                Skin skin = (Skin) ((ArrayList) this.items).get(position);
                // The hero name comes from a database lookup by heroId. When no info is found the
                // text is blanked, so a recycled row does not keep another skin's hero name.
                Map heroInfo = DatabaseHelper.getHeroInfo(skin.getHeroId());
                FourViewBinding itemBinding = preparationViewHolder.binding;
                if (heroInfo != null) {
                    ((TextView) itemBinding.second).setText(heroInfo.get("name").toString());
                } else {
                    ((TextView) itemBinding.second).setText("");
                }
                ((TextView) itemBinding.third).setText(skin.getSkinName());
                ImageView skinPortrait = (ImageView) itemBinding.fourth;
                Glide.with(skinPortrait).load(Uri.parse(skin.getSkinPortrait())).placeholder(R.drawable.placeholder_portrait).into(skinPortrait);
                ((MaterialCardView) itemBinding.first).setOnClickListener(new ClickActionListener(preparationViewHolder, 7, skin));
                return;
            case 3:
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                TagItem tagItem = (TagItem) ((ArrayList) this.items).get(position);
                FourViewBinding cardBinding = cardViewHolder.binding;
                ((ShapeableImageView) cardBinding.second).setImageResource(tagItem.icon);
                ((TextView) cardBinding.third).setText(tagItem.title);
                ((TextView) cardBinding.first).setText(tagItem.description);
                // The button is wrapped by ViewBinder, and its click carries the holder and the
                // tile.
                ViewBinder.attach((MaterialButton) cardBinding.fourth).onClick(new ClickActionListener(cardViewHolder, 8, tagItem));
                return;
            case 4:
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                textViewHolder.label.setText((String) ((ArrayList) this.items).get(position));
                // -1 as a colour int is 0xFFFFFFFF, opaque white; the drawable below is tinted the
                // same way.
                textViewHolder.label.setTextColor(-1);
                // A failed theme lookup is ignored, and the row keeps its existing background.
                try {
                    TypedValue typedValue = new TypedValue();
                    textViewHolder.itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                    textViewHolder.itemView.setBackgroundResource(typedValue.resourceId);
                } catch (Exception unused) {
                }
                try {
                    Context context = textViewHolder.itemView.getContext();
                    // The icon follows the row position, not the text: rows 0–6 get fixed icons
                    // and every later row gets the about icon. Reordering the strings therefore
                    // needs this table changed as well.
                    switch (position) {
                        case 0:
                            iconRes = R.drawable.ic_whats_new;
                            break;
                        case 1:
                            iconRes = R.drawable.ic_history;
                            break;
                        case 2:
                            iconRes = R.drawable.ic_permission;
                            break;
                        case 3:
                            iconRes = R.drawable.ic_package;
                            break;
                        case 4:
                            iconRes = R.drawable.ic_notification;
                            break;
                        case 5:
                            iconRes = R.drawable.ic_wrong_path;
                            break;
                        case 6:
                            iconRes = R.drawable.ic_fix_bug;
                            break;
                        default:
                            iconRes = R.drawable.ic_about;
                            break;
                    }
                    Drawable drawable = ContextCompat.getDrawable(context, iconRes);
                    if (drawable != null) {
                        drawable.setTint(-1);
                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 24 dp becomes pixels; at
                        // density 3.0 that is 72 px. The cast to int truncates, and bounds must be
                        // set because setCompoundDrawables uses them as given.
                        int applyDimension = (int) TypedValue.applyDimension(1, 24, textViewHolder.itemView.getContext().getResources().getDisplayMetrics());
                        drawable.setBounds(0, 0, applyDimension, applyDimension);
                        textViewHolder.label.setCompoundDrawables(drawable, null, null, null);
                        // This padding is in raw pixels, not dp.
                        textViewHolder.label.setCompoundDrawablePadding(16);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener gets the row index, not the string, so handling a click depends on
                // the order of items.
                textViewHolder.itemView.setOnClickListener(new ActionClickListener(this, position, 0));
                return;
            default:
                // Map-skin rows show hero name, square image and sort labels only when hero info
                // exists, and hide all three otherwise. Both branches set visibility explicitly,
                // so a recycled row cannot keep the previous skin's state.
                MapSkinHolder mapSkinHolder = (MapSkinHolder) holder;
                Skin mapSkin = (Skin) ((ArrayList) this.items).get(position);
                Map mapSkinHeroInfo = DatabaseHelper.getHeroInfo(mapSkin.getHeroId());
                MapSkinBinding mapSkinBinding = mapSkinHolder.binding;
                ((TextView) mapSkinBinding.skinName).setText(mapSkin.getSkinName());
                ShapeableImageView shapeableImageView = (ShapeableImageView) mapSkinBinding.heroImage;
                TextView descriptionText = (TextView) mapSkinBinding.shortDescription;
                TextView heroNameText = (TextView) mapSkinBinding.heroName;
                // The info map is expected to hold "name" and "squarehead"; if either is absent,
                // get returns null and toString throws.
                if (mapSkinHeroInfo != null) {
                    heroNameText.setVisibility(View.VISIBLE);
                    heroNameText.setText(mapSkinHeroInfo.get("name").toString());
                    descriptionText.setVisibility(View.VISIBLE);
                    descriptionText.setText("");
                    if (mapSkinHeroInfo.containsKey("sortlabel")) {
                        Object obj = mapSkinHeroInfo.get("sortlabel");
                        if (obj instanceof List) {
                            // Only a List value is used: entries passing FilterPredicate(11) are
                            // joined with commas and no spaces, e.g. ["A", "B"] gives "A,B".
                            descriptionText.setText((String) ((List) obj).stream().filter(new FilterPredicate(11)).collect(Collectors.joining(",")));
                        }
                    }
                    // A recycled row may have hidden the hero image before
                    shapeableImageView.setVisibility(View.VISIBLE);
                    Glide.with(shapeableImageView).load(Uri.parse(mapSkinHeroInfo.get("squarehead").toString())).placeholder(R.drawable.placeholder_portrait).into(shapeableImageView);
                } else {
                    heroNameText.setVisibility(View.GONE);
                    shapeableImageView.setVisibility(View.GONE);
                    descriptionText.setVisibility(View.GONE);
                }
                ImageView thumbnail = (ImageView) mapSkinBinding.thumbnail;
                Glide.with(thumbnail).load(Uri.parse(mapSkin.getSkinLandscape())).placeholder(R.drawable.placeholder_landscape).into(thumbnail);
                // The tag image is the first skin tag that SkinPredicate matches against this skin
                // type. If none matches, a bundled drawable from SkinSeries.getSkinTagFrom is used
                // instead.
                final String skinType = mapSkin.getSkinType();
                TagSkin tagSkin = (TagSkin) MLBBDatabase.getInstance().getSkinTags().stream()
                        .filter(new SkinPredicate(skinType, 2)).findFirst().orElse(null);
                ImageView tagImage = (ImageView) mapSkinBinding.tagImage;
                if (tagSkin != null) {
                    Glide.with(tagImage).load(Uri.parse(tagSkin.getImage())).into(tagImage);
                } else {
                    tagImage.setImageResource(SkinSeries.getSkinTagFrom(mapSkin.getSkinType()));
                }
                ((MaterialCardView) mapSkinBinding.card).setOnClickListener(new ClickActionListener(mapSkinHolder, 12, mapSkin));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.variant) {
            case 0:
                // Inflated with no parent, so the root's XML layout params are dropped; the row gets
                // match_parent width and wrap_content height instead.
                View mapRow = ((CustomMapActivity) this.source).getLayoutInflater().inflate(R.layout.item_custom_map, (ViewGroup) null);
                mapRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new CustomMapHolder(mapRow);
            case 1:
                return new ContainerViewHolder(this, UpgradeSkinBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
            case 2:
                View skinRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hero_skin, viewGroup, false);
                // missingId is advanced before each lookup, so the exception names the first view
                // not found; for example, a layout without hero_name reports that ID, not card.
                int missingId = R.id.card;
                MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(skinRow, R.id.card);
                if (card != null) {
                    missingId = R.id.hero_name;
                    TextView heroName = (TextView) ViewBindings.findChildViewById(skinRow, R.id.hero_name);
                    if (heroName != null) {
                        missingId = R.id.hero_skin_name;
                        TextView skinName = (TextView) ViewBindings.findChildViewById(skinRow, R.id.hero_skin_name);
                        if (skinName != null) {
                            missingId = R.id.portrait;
                            ImageView portrait = (ImageView) ViewBindings.findChildViewById(skinRow, R.id.portrait);
                            if (portrait != null) {
                                missingId = R.id.tag_image;
                                if ((ImageView) ViewBindings.findChildViewById(skinRow, R.id.tag_image) != null) {
                                    return new PreparationViewHolder(this, new FourViewBinding((LinearLayout) skinRow, card, heroName, skinName, portrait, 9));
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returns null; getResourceName gives the full
                // package:type/name form of the missing ID.
                throw new NullPointerException("Missing required view with ID: ".concat(skinRow.getResources().getResourceName(missingId)));
            case 3:
                View tileCard = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feature_tile, viewGroup, false);
                // The same first-missing-ID scheme as the hero-skin branch, applied to the feature
                // tile views in order: description, image, title, open_button.
                int missingCardId = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(tileCard, R.id.description);
                if (description != null) {
                    missingCardId = R.id.image;
                    ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(tileCard, R.id.image);
                    if (icon != null) {
                        missingCardId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(tileCard, R.id.title);
                        if (title != null) {
                            missingCardId = R.id.open_button;
                            MaterialButton openButton = (MaterialButton) ViewBindings.findChildViewById(tileCard, R.id.open_button);
                            if (openButton != null) {
                                return new CardViewHolder(this, new FourViewBinding((MaterialCardView) tileCard, description, icon, title, openButton, 11));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(tileCard.getResources().getResourceName(missingCardId)));
            case 4:
                // Uses the platform simple_list_item_1 layout, whose single TextView has ID
                // android.R.id.text1; onBindViewHolder then styles it.
                View textRow = LayoutInflater.from(viewGroup.getContext()).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                TextViewHolder textViewHolder = new TextViewHolder(textRow);
                textViewHolder.label = (TextView) textRow.findViewById(android.R.id.text1);
                return textViewHolder;
            default:
                View mapSkinRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_map_skin, viewGroup, false);
                // Seven views are checked in order; the first null one names the exception, and
                // only when all are found is a MapSkinHolder built.
                int missingSkinId = R.id.card_view;
                MaterialCardView skinCard = (MaterialCardView) ViewBindings.findChildViewById(mapSkinRow, R.id.card_view);
                if (skinCard != null) {
                    missingSkinId = R.id.hero_image;
                    ShapeableImageView heroImage = (ShapeableImageView) ViewBindings.findChildViewById(mapSkinRow, R.id.hero_image);
                    if (heroImage != null) {
                        missingSkinId = R.id.landscape;
                        ImageView landscape = (ImageView) ViewBindings.findChildViewById(mapSkinRow, R.id.landscape);
                        if (landscape != null) {
                            missingSkinId = R.id.name_text;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(mapSkinRow, R.id.name_text);
                            if (nameText != null) {
                                missingSkinId = R.id.short_description;
                                TextView shortDescription = (TextView) ViewBindings.findChildViewById(mapSkinRow, R.id.short_description);
                                if (shortDescription != null) {
                                    missingSkinId = R.id.skin_hero_name;
                                    TextView skinHeroName = (TextView) ViewBindings.findChildViewById(mapSkinRow, R.id.skin_hero_name);
                                    if (skinHeroName != null) {
                                        missingSkinId = R.id.tag_image;
                                        ImageView tagImage = (ImageView) ViewBindings.findChildViewById(mapSkinRow, R.id.tag_image);
                                        if (tagImage != null) {
                                            return new MapSkinHolder(this, new MapSkinBinding((LinearLayout) mapSkinRow, skinCard, heroImage, landscape, nameText, shortDescription, skinHeroName, tagImage));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(mapSkinRow.getResources().getResourceName(missingSkinId)));
        }
    }
}
