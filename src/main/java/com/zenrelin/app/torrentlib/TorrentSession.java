/*
 * start() fetches the .torrent bytes from the given URI and parses them into a TorrentInfo. It
 * points the video URI at the largest file under options.downloadLocation, starts a jlibtorrent
 * SessionManager and waits until the torrent's handle can be found. It then polls the handle's
 * status about once a second, turning changes into listener calls until the torrent finishes,
 * fails or is stopped. pause(), resume() and stop() share the paused, stopped and torrentHandle
 * fields with start() by synchronizing on this object, and stop()'s notifyAll cuts start()'s waits
 * short. The listener must be set before start(), which calls it without a null check.
 */
package com.zenrelin.app.torrentlib;

import android.content.Context;
import android.net.Uri;

import com.frostwire.jlibtorrent.FileStorage;
import com.frostwire.jlibtorrent.SessionManager;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.TorrentStatus;
import com.zenrelin.app.torrentlib.contracts.TorrentSessionListener;
import com.zenrelin.app.torrentlib.models.TorrentSessionStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

// Downloads one torrent into the options' folder and reports its progress to the listener
public class TorrentSession {
    /**
     * Time between status polls; stop() wakes the waiting loop sooner through notifyAll.
     */
    private static final long STATS_INTERVAL_MS = 1000;

    private final TorrentSessionOptions options;
    private final SessionManager sessionManager = new SessionManager();
    private TorrentSessionListener listener;
    /**
     * Null until start() finds the torrent in the session, and pause() and resume() do nothing
     * while it is.
     */
    private TorrentHandle torrentHandle;
    private Uri videoFileUri;
    /**
     * Changed only by pause() and resume(); start() compares it with its own reportedPaused so
     * each change is reported once.
     */
    private boolean paused;
    private boolean stopped;

    public TorrentSession(TorrentSessionOptions options) {
        this.options = options;
    }

    public void setListener(TorrentSessionListener listener) {
        this.listener = listener;
    }

    // Blocks until the torrent is finished, failed or stopped
    public void start(Context context, Uri torrentUri) {
        byte[] metainfo;
        // The URI is opened as a java.net.URL, so any scheme URL can open is accepted; a failed
        // fetch is reported with no handle or status, since none exists yet.
        try (InputStream in = new URL(torrentUri.toString()).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            metainfo = out.toByteArray();
        } catch (IOException e) {
            listener.onTorrentError(null, null);
            return;
        }
        TorrentInfo torrentInfo;
        try {
            // Bytes that do not parse as metainfo go to onMetadataFailed instead, again with
            // nulls.
            torrentInfo = new TorrentInfo(metainfo);
        } catch (IllegalArgumentException e) {
            listener.onMetadataFailed(null, null);
            return;
        }
        // Set before the session starts so every status report can carry it; the largest file is
        // taken to be the video.
        videoFileUri = Uri.fromFile(new File(options.downloadLocation, largestFile(torrentInfo.files())));

        synchronized (this) {
            // A stop() that came before this point ends start() without starting the session.
            if (stopped) return;
            sessionManager.downloadRateLimit(options.downloadRateLimit);
            sessionManager.start();
            sessionManager.download(torrentInfo, options.downloadLocation);
            // The session adds the torrent asynchronously: wait until it can be found
            while ((torrentHandle = sessionManager.find(torrentInfo.infoHash())) == null) {
                try {
                    // Waiting releases the lock, so stop(), pause() and resume() can run between
                    // the 100 ms checks.
                    wait(100);
                } catch (InterruptedException e) {
                    return;
                }
                if (stopped) return;
            }
            listener.onAddTorrent(torrentHandle, status());
        }

        // Null on the first pass, so the initial state is not reported as a change.
        TorrentStatus.State lastState = null;
        int lastPieces = 0;
        boolean reportedPaused = false;
        // Reports under the lock, so that nothing is reported once stop() has been called
        while (true) synchronized (this) {
            if (stopped) return;
            TorrentStatus torrentStatus = torrentHandle.status();
            TorrentSessionStatus status = new TorrentSessionStatus(torrentStatus, videoFileUri);
            if (lastState != null && torrentStatus.state() != lastState) {
                listener.onStateChanged(torrentHandle, status);
            }
            lastState = torrentStatus.state();
            // One call per poll in which the count grew: going from 3 to 7 pieces between two
            // polls gives a single onPieceFinished.
            if (torrentStatus.numPieces() > lastPieces) {
                lastPieces = torrentStatus.numPieces();
                listener.onPieceFinished(torrentHandle, status);
            }
            if (torrentStatus.errorCode().isError()) {
                listener.onTorrentError(torrentHandle, status);
                return;
            }
            // A pause and resume within the same interval leave paused equal to reportedPaused, so
            // neither is reported.
            if (paused != reportedPaused) {
                reportedPaused = paused;
                if (paused) listener.onTorrentPaused(torrentHandle, status);
                else listener.onTorrentResumed(torrentHandle, status);
            }
            if (!paused) {
                listener.onStats(torrentHandle, status);
            }
            // In the finishing pass onStats, when not paused, comes before onTorrentFinished, and
            // nothing is reported after it.
            if (torrentStatus.state() == TorrentStatus.State.FINISHED) {
                listener.onTorrentFinished(torrentHandle, status);
                return;
            }
            try {
                // Releases the lock until the interval ends or stop() calls notifyAll; the stopped
                // check at the top then returns.
                wait(STATS_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Does nothing before the handle exists or when already paused, so repeated calls pause the
     * torrent once.
     */
    public synchronized void pause() {
        if (torrentHandle != null && !paused) {
            paused = true;
            torrentHandle.pause();
        }
    }

    public synchronized void resume() {
        if (torrentHandle != null && paused) {
            paused = false;
            torrentHandle.resume();
        }
    }

    public synchronized void stop() {
        // stop() may come before or during start(); setting the flag before notifyAll means
        // whichever check runs next in start() returns.
        stopped = true;
        sessionManager.stop();
        notifyAll();
    }

    private TorrentSessionStatus status() {
        return new TorrentSessionStatus(torrentHandle.status(), videoFileUri);
    }

    /**
     * Index of the biggest file, keeping the earlier one on ties: sizes 10, 500, 500 give index 1.
     */
    private static String largestFile(FileStorage files) {
        int largest = 0;
        for (int i = 1; i < files.numFiles(); i++) {
            if (files.fileSize(i) > files.fileSize(largest)) largest = i;
        }
        return files.filePath(largest);
    }
}
