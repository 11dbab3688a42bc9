/*
 * Lists TV channels by name and opens TVLoaderActivity2 for the tapped one, passing its embed
 * value and name as extras. updateList swaps in a new list and redraws every row. Rows animate
 * with the same lastPosition and on_attach scheme as the home poster list. A position animates
 * only if it is beyond the highest one already animated, and its index is passed on only until the
 * user first scrolls.
 */
package com.zenrelin.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelin.app.R;
import com.zenrelin.app.TVLoaderActivity2;
import com.zenrelin.app.network.model.Channel;
import com.zenrelin.app.utils.ItemAnimation;

import java.util.List;

public class TVChannelAdapter extends RecyclerView.Adapter<TVChannelAdapter.ViewHolder> {

    private int c;
    private final Context context;
    private List<Channel> channels;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        RelativeLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.genre_name_tv);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    public TVChannelAdapter(Context ctx, List<Channel> items) {
        this.context = ctx;
        this.channels = items;
    }

    @Override
    public TVChannelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and attach set to false, so RecyclerView adds the
        // view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_channel_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Channel channel = channels.get(position);
        // A null entry gets neither text nor a click listener, so a recycled holder keeps those
        // from its earlier channel. The entry is still animated below.
        if (channel != null) {
            holder.nameTv.setText(channel.getName());

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TVLoaderActivity2.class);
                    intent.putExtra("embed", channel.getEmbed());
                    intent.putExtra("name", channel.getName());
                    intent.putExtra("logo", "");
                    context.startActivity(intent);
                }
            });
        }

        setAnimation(holder.itemView, position);
    }

    /**
     * Replaces the list reference and redraws every row. lastPosition is not reset, so in the new
     * list only positions past the old highest animate.
     */
    public void updateList(List<Channel> newChannels) {
        this.channels = newChannels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return channels.size();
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
     * Highest position animated so far. Starting at -1 lets position 0 animate first.
     */
    private int lastPosition = -1;
    /**
     * Cleared by the scroll listener at the first scroll state change and never set back to true.
     */
    private boolean on_attach = true;

    private final int animation_type = ItemAnimation.FADE_IN;

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

}
