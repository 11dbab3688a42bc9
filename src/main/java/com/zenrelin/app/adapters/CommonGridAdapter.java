/*
 * RecyclerView adapter that shows movie thumbnails in a grid and opens DetailsActivity with the
 * item's video id when a cell is tapped. A constructor flag decides whether each thumbnail path is
 * prefixed with the main URL stored in the session manager. Items get a fade-in animation the
 * first time each new, higher position is bound. Until the list is first scrolled, the position is
 * passed to the animation; after that, -1 is passed.
 */
package com.zenrelin.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelin.app.DetailsActivity;
import com.zenrelin.app.R;
import com.zenrelin.app.network.model.LatestMovie;
import com.zenrelin.app.utils.Application;
import com.zenrelin.app.utils.ItemAnimation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CommonGridAdapter extends RecyclerView.Adapter<CommonGridAdapter.OriginalViewHolder> {

    private List<LatestMovie> items = new ArrayList<>();
    /**
     * When this is 0, thumbnail values are treated as relative and prefixed with the stored main
     * URL; any other value uses them unchanged.
     */
    private int showHideThumbUrl;

    private Context ctx;

    //----------Animation---------------------
    private int lastPosition = -1;
    /**
     * Cleared by the scroll listener on the first scroll state change and never set back, so only
     * the items bound before any scrolling get their position passed to the animation.
     */
    private boolean on_attach = true;
    private final int animation_type = ItemAnimation.FADE_IN;

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View view;
        public RelativeLayout lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            view = v;
            image = v.findViewById(R.id.image);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    public CommonGridAdapter(Context context, List<LatestMovie> items, int showHideThumbUrl) {
        this.items = items;
        this.ctx = context;
        this.showHideThumbUrl = showHideThumbUrl;
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image_albums, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OriginalViewHolder holder, final int position) {
        final LatestMovie item = items.get(position);
        String crt_url = item.getThumbnailUrl();

        if (showHideThumbUrl == 0) {
            // Plain string concatenation: a main URL "M/" and a thumbnail "p.jpg" give "M/p.jpg",
            // so the separator must already be on one side.
            crt_url = Application.sessionManager.getMaindata().getMainUrl() + crt_url;
        }

        Picasso.get().load(crt_url).placeholder(R.drawable.poster_placeholder).into(holder.image);
        // Each bind sets a new listener that captures this position's item, so a recycled view
        // always opens the details of the movie it currently shows.
        holder.lyt_parent.setOnClickListener(v -> goToDetailsActivity(item.getVideosId()));

        //------------------Animation Load------------------------//
        setAnimation(holder.itemView, position);
    }

    private void goToDetailsActivity(String id) {
        Intent intent = new Intent(ctx, DetailsActivity.class);
        intent.putExtra("id", id);
        ctx.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any scroll state change, even the first drag, turns off the attach-time animation mode
        // for this adapter.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    private void setAnimation(View view, int position) {
        // Only positions above the highest one animated so far are animated: after binding 0 to 5,
        // lastPosition is 5, so scrolling back and rebinding 3 shows no animation.
        if (position > lastPosition) {
            ItemAnimation.animate(view, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }


}
