/*
 * Snapshot of one torrent's status, copied from a jlibtorrent TorrentStatus: state, progress,
 * download and upload rates, bytes done and wanted, seed count and a video file Uri. Nothing
 * changes after construction.
 */
package com.zenrelin.app.torrentlib.models;

import android.net.Uri;

import com.frostwire.jlibtorrent.TorrentStatus;

public class TorrentSessionStatus {
    private final TorrentStatus.State state;
    private final float progress;
    private final int downloadRate;
    private final int uploadRate;
    private final long bytesDownloaded;
    private final long bytesWanted;
    private final int seederCount;
    private final Uri videoFileUri;

    /**
     * Every value is read out once here, so a later change in the torrent is not reflected until a
     * new snapshot is built. status must be non-null; videoFileUri may be anything the caller
     * passes.
     */
    public TorrentSessionStatus(TorrentStatus status, Uri videoFileUri) {
        this.state = status.state();
        this.progress = status.progress();
        this.downloadRate = status.downloadRate();
        this.uploadRate = status.uploadRate();
        // bytesDownloaded and bytesWanted come from totalDone and totalWanted, so comparing the
        // two shows how much of the selected data is present.
        this.bytesDownloaded = status.totalDone();
        this.bytesWanted = status.totalWanted();
        this.seederCount = status.numSeeds();
        this.videoFileUri = videoFileUri;
    }

    public TorrentStatus.State getState() {
        return state;
    }

    public float getProgress() {
        return progress;
    }

    public int getDownloadRate() {
        return downloadRate;
    }

    public int getUploadRate() {
        return uploadRate;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public long getBytesWanted() {
        return bytesWanted;
    }

    public int getSeederCount() {
        return seederCount;
    }

    public Uri getVideoFileUri() {
        return videoFileUri;
    }
}
