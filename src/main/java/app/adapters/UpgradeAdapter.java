/*
 * Shows upgrade skin entries as cards, each with a name and a landscape image. On bind, each card
 * view gets a ClickActionListener with kind 6, the row's holder and its UpgradeSkin.Data, so the
 * listener knows both the row and the entry. The item list is created empty with the adapter and
 * is filled from outside.
 */
package app.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elfilibustero.mlbbdbc.models.UpgradeSkin;
import com.talletec.gfx.R;

import app.crash.ClickActionListener;
import app.task.SkinSource;
import upgrades.UpgradeSkinBinding;

import java.util.ArrayList;

public final class UpgradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must hold UpgradeSkin.Data objects, because onBindViewHolder casts each one.
     */
    public final ArrayList items = new ArrayList();
    public SkinSource callback;

    public UpgradeAdapter() {
        super();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpgradeViewHolder upgradeViewHolder = (UpgradeViewHolder) holder;
        UpgradeSkin.Data data = (UpgradeSkin.Data) this.items.get(position);
        UpgradeSkinBinding upgradeSkinBinding = upgradeViewHolder.binding;
        TextView textView = upgradeSkinBinding.nameText;

        textView.setText(data.getName());
        ImageView imageView = upgradeSkinBinding.image;
        // Glide shows the landscape placeholder until the image has loaded.
        Glide.with(imageView)
                .load(Uri.parse(data.getLandscape()))
                .placeholder(R.drawable.placeholder_landscape)
                .into(imageView);
        // Only the card view takes the click, not the whole row.
        upgradeSkinBinding.card
                .setOnClickListener(new ClickActionListener(upgradeViewHolder, 6, data));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new UpgradeViewHolder(
                this,
                UpgradeSkinBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
