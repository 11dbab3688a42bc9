/*
 * Shows latest-movie posters and opens the details screen for the tapped one. onBindViewHolder
 * loads the thumbnail with Picasso and attaches a click that starts DetailsActivity with the video
 * id under "id". It then hands the row to setAnimation. The scroll listener added on attach and
 * the lastPosition counter share state with setAnimation, so only rows not yet shown animate, and
 * only rows bound before the first scroll get their own position value.
 */
package com.zenrelin.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelin.app.DetailsActivity;
import com.zenrelin.app.R;
import com.zenrelin.app.network.model.LatestMovie;
import com.zenrelin.app.utils.ItemAnimation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.OriginalViewHolder> {

    private List<LatestMovie> items;
    private final Context ctx;

    public class OriginalViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public RelativeLayout lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    public HomePageAdapter(Context ctx, List<LatestMovie> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_home_view, parent, false);
        return new OriginalViewHolder(v);
    }

    /**
     * Highest position animated so far. It starts at -1 so that position 0 qualifies.
     */
    private int lastPosition = -1;
    /**
     * Stays true until the first scroll state change. While it is true, ItemAnimation receives the
     * row's position; afterwards it receives -1.
     */
    private boolean on_attach = true;

    private final int animation_type = ItemAnimation.FADE_IN;

    @Override
    public void onBindViewHolder(OriginalViewHolder holder, final int position) {
        final LatestMovie obj = items.get(position);
        Picasso.get().load(obj.getThumbnailUrl()).placeholder(R.drawable.poster_placeholder).into(holder.image);
        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, DetailsActivity.class);
                intent.putExtra("id", obj.getVideosId());
                ctx.startActivity(intent);
            }
        });

        setAnimation(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Animates only positions beyond lastPosition, so scrolling back up replays nothing. For
     * example, binding 0, 1 and 2 and then 1 again animates three times.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

}
