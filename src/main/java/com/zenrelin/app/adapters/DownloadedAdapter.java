/*
 * Shows download entries as rows and sends each row's button taps back to the caller. The caller
 * owns the list and a DownloadListener. onBindViewHolder reads the entry at the bound position,
 * fills in its texts and progress, and loads the poster with Picasso. It then picks which controls
 * to show from the status string. Taps on delete, start, stop, pause and watch call the matching
 * listener method with the entry at that position. Holders are reused, so the status cases set the
 * visibility of each state-dependent view again rather than relying on the layout defaults.
 */
package com.zenrelin.app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenrelin.app.R;
import com.zenrelin.app.network.model.DownloadItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Has one view type only, since getItemViewType is not overridden, so every row is inflated from
 * item_download.
 */
public class DownloadedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks the hosting screen implements to act on a row. The adapter calls OnDelete,
     * OnDownload, OnStop, OnPause and OnPlay from its click listeners and keeps no record of what
     * the host does with them.
     */
    public interface DownloadListener {
        void OnStop(DownloadItem downloadItem);

        void OnPause(DownloadItem downloadItem);

        void OnDownload(DownloadItem downloadItem);

        void OnPlay(DownloadItem downloadItem);

        void OnUpdated();

        void OnFinder(DownloadItem downloadItem);

        void OnDelete(DownloadItem downloadItem);
    }

    /**
     * Backing list, held by reference as passed in, so the caller must use RecyclerView's notify
     * methods after changing it for rows to redraw.
     */
    private List<DownloadItem> downloadItemList;
    private Activity activity;
    /**
     * Receives every row action and must be non-null, because each click lambda calls it without a
     * check.
     */
    private final DownloadListener downloadListener;

    /**
     * Caches the row's views once per inflated layout so binding does no lookups. onBindViewHolder
     * reads these private fields directly, which Java allows because the holder is an inner class.
     */
    public class DownloadedHolder extends RecyclerView.ViewHolder {
        private final RoundedImageView image;
        private final Button watch;
        private final LinearLayout linear_layout_item_downloaded;
        private final ImageView image_view_item_download_delete;
        private final TextView text_view_item_download_delete;
        private final LinearLayout linear_layout_item_download_seeds;
        private final LinearLayout linear_layout_item_download_download;
        private final LinearLayout linear_layout_item_download_upload;
        private final LinearLayout linear_layout_item_download_size;
        private final LinearLayout linear_layout_item_download_start;
        private final LinearLayout linear_layout_item_download_pause;
        private final LinearLayout linear_layout_item_download_stop;
        private final TextView text_view_item_download_subtitle;
        private final TextView text_view_item_download_title;
        private final TextView text_view_item_download_infos;
        private final ProgressBar progress_bar_item_download;
        private final TextView text_view_item_download_seeds;
        private final TextView text_view_item_download_download;
        private final TextView text_view_item_download_upload;
        private final TextView text_view_item_download_size;
        private final TextView text_view_item_download_progress;
        private final TextView text_view_item_download_status;

        public DownloadedHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            watch = view.findViewById(R.id.watch);
            linear_layout_item_downloaded = view.findViewById(R.id.linear_layout_item_downloaded);
            image_view_item_download_delete = view.findViewById(R.id.image_view_item_download_delete);
            text_view_item_download_delete = view.findViewById(R.id.text_view_item_download_delete);
            linear_layout_item_download_seeds = view.findViewById(R.id.linear_layout_item_download_seeds);
            linear_layout_item_download_download = view.findViewById(R.id.linear_layout_item_download_download);
            linear_layout_item_download_upload = view.findViewById(R.id.linear_layout_item_download_upload);
            linear_layout_item_download_size = view.findViewById(R.id.linear_layout_item_download_size);
            linear_layout_item_download_start = view.findViewById(R.id.linear_layout_item_download_start);
            linear_layout_item_download_pause = view.findViewById(R.id.linear_layout_item_download_pause);
            linear_layout_item_download_stop = view.findViewById(R.id.linear_layout_item_download_stop);
            text_view_item_download_subtitle = view.findViewById(R.id.text_view_item_download_subtitle);
            text_view_item_download_title = view.findViewById(R.id.text_view_item_download_title);
            text_view_item_download_infos = view.findViewById(R.id.text_view_item_download_infos);
            progress_bar_item_download = view.findViewById(R.id.progress_bar_item_download);
            text_view_item_download_seeds = view.findViewById(R.id.text_view_item_download_seeds);
            text_view_item_download_download = view.findViewById(R.id.text_view_item_download_download);
            text_view_item_download_upload = view.findViewById(R.id.text_view_item_download_upload);
            text_view_item_download_size = view.findViewById(R.id.text_view_item_download_size);
            text_view_item_download_progress = view.findViewById(R.id.text_view_item_download_progress);
            text_view_item_download_status = view.findViewById(R.id.text_view_item_download_status);
        }

    }

    /**
     * The list and listener are stored as given, not copied.
     */
    public DownloadedAdapter(List<DownloadItem> downloadItemList, Activity activity,DownloadListener downloadListener) {
        this.downloadItemList = downloadItemList;
        this.activity = activity;
        this.downloadListener = downloadListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, null);
        return new DownloadedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only ever creates DownloadedHolder.
        DownloadedHolder downloadedHolder = (DownloadedHolder) holder;

        downloadedHolder.text_view_item_download_title.setText(downloadItemList.get(position).getTitle());
        downloadedHolder.text_view_item_download_subtitle.setText(downloadItemList.get(position).getQuality());
        // The bar gets the progress truncated, not rounded, so 73.9 becomes 73.
        downloadedHolder.progress_bar_item_download.setProgress((int) downloadItemList.get(position).getProgress());
        downloadedHolder.text_view_item_download_infos.setText(downloadItemList.get(position).getInfos());
        // Concatenating with "" hands setText a String whatever type the getter returns.
        downloadedHolder.text_view_item_download_seeds.setText("" + downloadItemList.get(position).getSeeds());
        downloadedHolder.text_view_item_download_download.setText("" + downloadItemList.get(position).getDownload());
        downloadedHolder.text_view_item_download_upload.setText("" + downloadItemList.get(position).getUpload());
        // Formats with two decimals in the default locale, so 73.456 shows as "73.46%", and a
        // locale with a decimal comma prints "73,46%".
        downloadedHolder.text_view_item_download_progress.setText(String.format("%.2f", downloadItemList.get(position).getProgress()) + "%");
        // The raw status string is also put in a view, but that view is shown only in PAUSED,
        // STOPPED, PREPARING and CHECKING rows.
        downloadedHolder.text_view_item_download_status.setText(downloadItemList.get(position).getStatus());

        // Picasso shows the placeholder until the poster arrives and cancels an earlier load still
        // pending into this recycled ImageView.
        Picasso.get()
                .load(downloadItemList.get(position).getImage())
                .placeholder(R.drawable.poster_placeholder)
                .into(downloadedHolder.image);

        // Watch appears only above 50 after truncation. At 50.9 the cast gives 50, so watch is
        // hidden; at 51.0 it shows. The FINISHED case below shows it regardless.
        if((int) downloadItemList.get(position).getProgress() > 50){
            downloadedHolder.watch.setVisibility(View.VISIBLE);
        } else {
            downloadedHolder.watch.setVisibility(View.GONE);
        }
        // A recycled row may have been a finished one, which hides these
        downloadedHolder.linear_layout_item_downloaded.setVisibility(View.VISIBLE);
        downloadedHolder.text_view_item_download_progress.setVisibility(View.VISIBLE);

        // Each case sets the delete icon, progress bar, status text and control groups for that
        // state. A status matching none of the six cases changes none of these views, and a null
        // status throws inside the switch.
        switch (downloadItemList.get(position).getStatus()) {
            // A running download offers pause and stop, hides start and delete, and shows the
            // seeds, upload and download groups plus the size line.
            case "DOWNLOADING": {
                // when the download is already started
                downloadedHolder.image_view_item_download_delete.setVisibility(View.GONE);
                downloadedHolder.progress_bar_item_download.setVisibility(View.VISIBLE);
                downloadedHolder.text_view_item_download_status.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_seeds.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_upload.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_download.setVisibility(View.VISIBLE);
                // The size reads as "downloaded / size" when a downloaded amount exists, for
                // example "350 MB / 1.2 GB"; otherwise it is just the size.
                downloadedHolder.text_view_item_download_size.setText((downloadItemList.get(position).getDownloaded() != null ? downloadItemList.get(position).getDownloaded() + " / " : "") + downloadItemList.get(position).getSize());
                downloadedHolder.linear_layout_item_download_pause.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_start.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_stop.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_size.setVisibility(View.VISIBLE);
                break;
            }
            // A paused download offers start, stop and delete, shows the status text, and hides
            // the seeds, upload and download groups.
            case "PAUSED": {
                // when the download is paused
                downloadedHolder.image_view_item_download_delete.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_stop.setVisibility(View.VISIBLE);
                downloadedHolder.progress_bar_item_download.setVisibility(View.VISIBLE);
                downloadedHolder.text_view_item_download_status.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_pause.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_start.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_seeds.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_upload.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_download.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_size.setVisibility(View.VISIBLE);
                downloadedHolder.text_view_item_download_size.setText((downloadItemList.get(position).getDownloaded() != null ? downloadItemList.get(position).getDownloaded() + " / " : "") + downloadItemList.get(position).getSize());
                break;
            }
            // Same as PAUSED except that stop is hidden, leaving start and delete as the only
            // actions.
            case "STOPPED": {
                // when the download is stopped
                downloadedHolder.image_view_item_download_delete.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_stop.setVisibility(View.GONE);
                downloadedHolder.progress_bar_item_download.setVisibility(View.VISIBLE);
                downloadedHolder.text_view_item_download_status.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_pause.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_start.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_seeds.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_upload.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_download.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_size.setVisibility(View.VISIBLE);
                downloadedHolder.text_view_item_download_size.setText((downloadItemList.get(position).getDownloaded() != null ? downloadItemList.get(position).getDownloaded() + " / " : "") + downloadItemList.get(position).getSize());
                break;
            }
            // A finished row keeps only watch and delete. The progress bar, progress text, status,
            // size and every transfer control are hidden, and so is linear_layout_item_downloaded,
            // which the reset above brings back on the next bind.
            case "FINISHED": {
                // Overrides the progress rule above, so a finished row offers watch even when its
                // stored progress is 50 or less.
                downloadedHolder.watch.setVisibility(View.VISIBLE);
                // when the download is finished
                downloadedHolder.image_view_item_download_delete.setVisibility(View.VISIBLE);
                downloadedHolder.progress_bar_item_download.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_downloaded.setVisibility(View.GONE);
                downloadedHolder.text_view_item_download_status.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_pause.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_start.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_seeds.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_upload.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_download.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_stop.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_size.setVisibility(View.GONE);
                downloadedHolder.text_view_item_download_progress.setVisibility(View.GONE);
                break;
            }
            // While preparing, stop is the only control shown, along with the status and progress
            // bar. The size line is hidden and its text is not set here.
            case "PREPARING": {
                // when the download is preparing
                downloadedHolder.image_view_item_download_delete.setVisibility(View.GONE);
                downloadedHolder.progress_bar_item_download.setVisibility(View.VISIBLE);
                downloadedHolder.text_view_item_download_status.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_seeds.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_upload.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_download.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_pause.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_start.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_stop.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_size.setVisibility(View.GONE);
                break;
            }
            // Checking shows pause, stop and the size line as DOWNLOADING does, but keeps the
            // status text visible and the seeds, upload and download groups hidden.
            case "CHECKING": {
                // when the download is checking
                downloadedHolder.image_view_item_download_delete.setVisibility(View.GONE);
                downloadedHolder.progress_bar_item_download.setVisibility(View.VISIBLE);
                downloadedHolder.text_view_item_download_status.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_seeds.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_upload.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_download.setVisibility(View.GONE);
                downloadedHolder.text_view_item_download_size.setText((downloadItemList.get(position).getDownloaded() != null ? downloadItemList.get(position).getDownloaded() + " / " : "") + downloadItemList.get(position).getSize());
                downloadedHolder.linear_layout_item_download_pause.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_start.setVisibility(View.GONE);
                downloadedHolder.linear_layout_item_download_stop.setVisibility(View.VISIBLE);
                downloadedHolder.linear_layout_item_download_size.setVisibility(View.VISIBLE);
                break;
            }
        }
        // The delete button's word shows with it
        downloadedHolder.text_view_item_download_delete.setVisibility(downloadedHolder.image_view_item_download_delete.getVisibility());

        // Each listener looks up the item by the position captured at this bind, so a tap reads
        // whatever the list holds at that index when clicked. The listeners are reassigned on
        // every bind, which replaces the ones a recycled holder carried.
        downloadedHolder.image_view_item_download_delete.setOnClickListener(v -> downloadListener.OnDelete(downloadItemList.get(position)));
        downloadedHolder.linear_layout_item_download_start.setOnClickListener(v -> downloadListener.OnDownload(downloadItemList.get(position)));
        downloadedHolder.linear_layout_item_download_stop.setOnClickListener(v -> downloadListener.OnStop(downloadItemList.get(position)));
        downloadedHolder.linear_layout_item_download_pause.setOnClickListener(v -> downloadListener.OnPause(downloadItemList.get(position)));
        downloadedHolder.watch.setOnClickListener(v -> downloadListener.OnPlay(downloadItemList.get(position)));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return downloadItemList.size();
    }

}
