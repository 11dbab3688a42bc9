/*
 * Stand-in for jlibtorrent's FileStorage: the files of a torrent, in metainfo order.
 * filePath(i) is relative to the save folder (a multi-file torrent's files sit in a folder named after it).
 */
package com.frostwire.jlibtorrent;

import java.util.List;

public final class FileStorage {
    private final List<String> paths;
    private final List<Long> sizes;
    private final long totalSize;

    FileStorage(List<String> paths, List<Long> sizes) {
        this.paths = paths;
        this.sizes = sizes;
        long total = 0;
        for (long size : sizes) total += size;
        this.totalSize = total;
    }

    public int numFiles() {
        return paths.size();
    }

    public long fileSize(int index) {
        return sizes.get(index);
    }

    public String filePath(int index) {
        return paths.get(index);
    }

    long totalSize() {
        return totalSize;
    }
}
