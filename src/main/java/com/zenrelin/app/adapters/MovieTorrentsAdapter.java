/*
 * Lists a movie's torrent options, showing each option's quality and size on a card. When a card
 * is tapped, its MovieTorrent goes to whoever set the OnCardClickListener. The list is fixed when
 * the adapter is built, and the listener is supplied separately through the setter.
 */
package com.zenrelin.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelin.app.R;
import com.zenrelin.app.network.model.MovieTorrent;

import java.util.List;

public class MovieTorrentsAdapter extends RecyclerView.Adapter<MovieTorrentsAdapter.ViewHolder> {

    /**
     * Must be set through setOnCardClickListener before any card is tapped, because the click
     * lambda calls it without a check.
     */
    OnCardClickListener onCardClickListener;
    private final Context context;
    private final List<MovieTorrent> movieTorrents;

    public OnCardClickListener getOnCardClickListener() {
        return onCardClickListener;
    }

    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }

    public interface OnCardClickListener {
        void onCardClick(MovieTorrent movieTorrent);
    }

    /**
     * The list is stored as given and never replaced, so changes to it show only after the caller
     * notifies the adapter.
     */
    public MovieTorrentsAdapter(Context context, List<MovieTorrent> movieTorrents) {
        this.context = context;
        this.movieTorrents = movieTorrents;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView card_view_home;
        public TextView name;
        public TextView size;

        public ViewHolder(View view) {
            super(view);
            card_view_home = view.findViewById(R.id.card_view_home);
            name = view.findViewById(R.id.name);
            size = view.findViewById(R.id.size);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_server_two, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MovieTorrent movieTorrent = movieTorrents.get(position);
        holder.name.setText(movieTorrent.getQuality());
        holder.size.setText(movieTorrent.getSize());
        // Captures this row's MovieTorrent rather than its position, so a tap reports the entry
        // this holder was bound to.
        holder.card_view_home.setOnClickListener(view -> onCardClickListener.onCardClick(movieTorrent));
    }

    @Override
    public int getItemCount() {
        return movieTorrents.size();
    }

}
