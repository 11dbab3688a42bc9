/*
 * Immutable settings for a torrent session: download folder, largest-file-only mode, IPv4, IPv6
 * and DHT switches, and numeric limits for DHT nodes, rates, connections and active downloads.
 * Everything is set once in the constructor.
 */
package com.zenrelin.app.torrentlib;

import java.io.File;

public class TorrentSessionOptions {
    /**
     * Package-private final fields, so only code in torrentlib reads them, and they can't change
     * after construction.
     */
    final File downloadLocation;
    final boolean onlyDownloadLargestFile;
    final boolean enableIpv4;
    final boolean enableIpv6;
    final boolean enableDht;
    final int dhtNodeMinimum;
    final int downloadRateLimit;
    final int uploadRateLimit;
    final int connectionsLimit;
    final int activeDownloadsLimit;
    final int dhtNodeLimit;

    /**
     * Seven ints and five booleans are positional, so swapping two arguments of the same type
     * compiles silently; keep this order in every caller.
     */
    public TorrentSessionOptions(File downloadLocation, boolean onlyDownloadLargestFile, boolean enableIpv4, boolean enableIpv6,
                                 boolean enableDht, int dhtNodeMinimum, int downloadRateLimit, int uploadRateLimit,
                                 int connectionsLimit, int activeDownloadsLimit, int dhtNodeLimit) {
        this.downloadLocation = downloadLocation;
        this.onlyDownloadLargestFile = onlyDownloadLargestFile;
        this.enableIpv4 = enableIpv4;
        this.enableIpv6 = enableIpv6;
        this.enableDht = enableDht;
        this.dhtNodeMinimum = dhtNodeMinimum;
        this.downloadRateLimit = downloadRateLimit;
        this.uploadRateLimit = uploadRateLimit;
        this.connectionsLimit = connectionsLimit;
        this.activeDownloadsLimit = activeDownloadsLimit;
        this.dhtNodeLimit = dhtNodeLimit;
    }
}
