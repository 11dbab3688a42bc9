/*
 * Callback contract for a torrent session: one method per event, covering add, resume, pause,
 * finish, remove and delete, metadata, errors, files, pieces, uploads, state changes and stats.
 * Each event receives the torrent's handle and a TorrentSessionStatus snapshot. An implementer has
 * to provide all fifteen methods, since none has a default body.
 */
package com.zenrelin.app.torrentlib.contracts;

import com.frostwire.jlibtorrent.TorrentHandle;
import com.zenrelin.app.torrentlib.models.TorrentSessionStatus;

// Events of a TorrentSession; torrentHandle and status are null for a torrent that was never added
public interface TorrentSessionListener {
    void onAddTorrent(TorrentHandle torrentHandle, TorrentSessionStatus status);

    void onTorrentResumed(TorrentHandle torrentHandle, TorrentSessionStatus status);

    void onTorrentPaused(TorrentHandle torrentHandle, TorrentSessionStatus status);

    void onTorrentFinished(TorrentHandle torrentHandle, TorrentSessionStatus status);

    void onTorrentRemoved(TorrentHandle torrentHandle, TorrentSessionStatus status);

    void onTorrentDeleteFailed(TorrentHandle torrentHandle, TorrentSessionStatus status);

    void onTorrentDeleted(TorrentHandle torrentHandle, TorrentSessionStatus status);

    /**
     * Raised for metadata failures and onTorrentError for other errors, so a listener that tracks
     * failures should handle both.
     */
    void onMetadataFailed(TorrentHandle torrentHandle, TorrentSessionStatus status);

    void onTorrentError(TorrentHandle torrentHandle, TorrentSessionStatus status);

    void onFileCompleted(TorrentHandle torrentHandle, TorrentSessionStatus status);

    /**
     * Per-piece and per-block events like onPieceFinished and onBlockUploaded can arrive often, so
     * their handlers should stay light.
     */
    void onPieceFinished(TorrentHandle torrentHandle, TorrentSessionStatus status);

    void onBlockUploaded(TorrentHandle torrentHandle, TorrentSessionStatus status);

    void onMetadataReceived(TorrentHandle torrentHandle, TorrentSessionStatus status);

    void onStateChanged(TorrentHandle torrentHandle, TorrentSessionStatus status);

    /**
     * onStats carries the same status snapshot type as the other events, so periodic updates can
     * be handled like a state change.
     */
    void onStats(TorrentHandle torrentHandle, TorrentSessionStatus status);
}
