/*
 * Stand-in for jlibtorrent's SessionManager (its native libtorrent engine is served for no machine here).
 * No peers, DHT or trackers: each torrent is taken from its web seed (BEP 19 url-list) by TorrentHandle.
 */
package com.frostwire.jlibtorrent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SessionManager {
    private final Map<Sha1Hash, TorrentHandle> torrents = new HashMap<>();
    private int downloadRateLimit;

    public void start() {
    }

    /** bytes per second over all torrents, 0 for no limit */
    public void downloadRateLimit(int limit) {
        downloadRateLimit = limit;
    }

    public synchronized void download(TorrentInfo ti, File saveDir) {
        TorrentHandle handle = new TorrentHandle(ti, saveDir, downloadRateLimit);
        torrents.put(ti.infoHash(), handle);
        handle.start();
    }

    public synchronized TorrentHandle find(Sha1Hash infoHash) {
        return torrents.get(infoHash);
    }

    public synchronized void stop() {
        for (TorrentHandle handle : torrents.values()) handle.abort();
        torrents.clear();
    }
}
