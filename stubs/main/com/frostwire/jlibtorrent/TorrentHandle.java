/*
 * Stand-in for jlibtorrent's TorrentHandle (its native libtorrent engine is served for no machine here).
 * One thread a torrent: checks the pieces already on disk (CHECKING_FILES), then fetches the missing ones
 * from the web seed with HTTP range requests (DOWNLOADING), checks each piece's SHA-1 against the
 * metainfo and writes it into the files; FINISHED when every piece is stored. A failed request or a bad
 * piece stops it with an error.
 */
package com.frostwire.jlibtorrent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class TorrentHandle {
    private final TorrentInfo ti;
    private final File saveDir;
    private final int downloadRateLimit;
    private final Thread thread = new Thread(this::run, "torrent");

    private volatile TorrentStatus.State state = TorrentStatus.State.CHECKING_FILES;
    private volatile String error;
    private volatile boolean paused;
    private volatile boolean aborted;
    private final boolean[] have;
    private long done, downloaded;
    private long lastDownloaded, lastStatusTime = System.currentTimeMillis();

    TorrentHandle(TorrentInfo ti, File saveDir, int downloadRateLimit) {
        this.ti = ti;
        this.saveDir = saveDir;
        // The limit is copied once, and each handle paces itself to the whole of it, so two
        // torrents together may take twice the limit, and a later session change misses running
        // torrents; libtorrent applies its session limit across all torrents together.
        this.downloadRateLimit = downloadRateLimit;
        this.have = new boolean[ti.numPieces()];
    }

    void start() {
        thread.start();
    }

    /**
     * This only keeps the next piece from starting, so a piece being fetched still completes;
     * libtorrent instead disconnects the torrent's peers on pause.
     */
    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    synchronized void abort() {
        aborted = true;
        notifyAll();
        thread.interrupt();
    }

    public synchronized TorrentStatus status() {
        long now = System.currentTimeMillis();
        // The rate is measured since the previous status() call, so polling resets it and two
        // quick calls give a near-zero second rate; libtorrent reports a running average that
        // reading does not change.
        int rate = (int) ((downloaded - lastDownloaded) * 1000 / Math.max(1, now - lastStatusTime));
        lastDownloaded = downloaded;
        lastStatusTime = now;
        int pieces = 0;
        for (boolean h : have) if (h) pieces++;
        // The web seed counts as one seed while downloading unpaused; libtorrent counts the
        // connected seeding peers instead.
        boolean seeding = state == TorrentStatus.State.DOWNLOADING && !paused;
        return new TorrentStatus(state, done, ti.files().totalSize(), rate, pieces, seeding ? 1 : 0, new ErrorCode(error));
    }

    private void run() {
        try {
            for (int i = 0; i < have.length && !aborted; i++) {
                byte[] piece = readStored(i);
                if (piece != null && hashOk(i, piece)) stored(i, piece.length, 0);
            }
            state = TorrentStatus.State.DOWNLOADING;
            long started = System.currentTimeMillis();
            for (int i = 0; i < have.length && !aborted; i++) {
                if (have[i]) continue;
                waitWhilePaused();
                if (aborted) return;
                byte[] piece = fetch(i);
                if (!hashOk(i, piece)) throw new IOException("piece " + i + " failed its hash check");
                write(i, piece);
                stored(i, piece.length, piece.length);
                if (downloadRateLimit > 0) {
                    long due = started + downloaded * 1000 / downloadRateLimit;
                    Thread.sleep(Math.max(0, due - System.currentTimeMillis()));
                }
            }
            if (!aborted) state = TorrentStatus.State.FINISHED;
        } catch (IOException e) {
            if (!aborted) error = e.getMessage();
        } catch (InterruptedException e) {
            // aborted
        }
    }

    private synchronized void stored(int piece, int length, int transferred) {
        have[piece] = true;
        done += length;
        downloaded += transferred;
    }

    private synchronized void waitWhilePaused() throws InterruptedException {
        while (paused && !aborted) wait();
    }

    private int pieceSize(int piece) {
        return (int) Math.min(ti.pieceLength, ti.files().totalSize() - (long) piece * ti.pieceLength);
    }

    private boolean hashOk(int piece, byte[] bytes) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(bytes);
            return Arrays.equals(sha1, Arrays.copyOfRange(ti.pieceHashes, piece * 20, piece * 20 + 20));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // Calls part(file, offsetInFile, offsetInPiece, length) for each file the piece overlaps
    private interface Part {
        void on(int file, long fileOffset, int pieceOffset, int length) throws IOException;
    }

    private void eachPart(int piece, Part part) throws IOException {
        long start = (long) piece * ti.pieceLength, end = start + pieceSize(piece), fileStart = 0;
        FileStorage fs = ti.files();
        for (int f = 0; f < fs.numFiles(); f++) {
            long fileEnd = fileStart + fs.fileSize(f);
            long from = Math.max(start, fileStart), to = Math.min(end, fileEnd);
            if (from < to) part.on(f, from - fileStart, (int) (from - start), (int) (to - from));
            fileStart = fileEnd;
        }
    }

    private byte[] readStored(int piece) throws IOException {
        byte[] bytes = new byte[pieceSize(piece)];
        boolean[] complete = {true};
        eachPart(piece, (f, fileOffset, pieceOffset, length) -> {
            File file = new File(saveDir, ti.files().filePath(f));
            if (file.length() < fileOffset + length) {
                complete[0] = false;
                return;
            }
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                raf.seek(fileOffset);
                raf.readFully(bytes, pieceOffset, length);
            }
        });
        return complete[0] ? bytes : null;
    }

    private void write(int piece, byte[] bytes) throws IOException {
        eachPart(piece, (f, fileOffset, pieceOffset, length) -> {
            File file = new File(saveDir, ti.files().filePath(f));
            file.getParentFile().mkdirs();
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                raf.seek(fileOffset);
                raf.write(bytes, pieceOffset, length);
            }
        });
    }

    private byte[] fetch(int piece) throws IOException {
        if (ti.webSeeds.isEmpty()) throw new IOException("the torrent has no web seed");
        byte[] bytes = new byte[pieceSize(piece)];
        eachPart(piece, (f, fileOffset, pieceOffset, length) -> {
            HttpURLConnection c = (HttpURLConnection) new URL(fileUrl(f)).openConnection();
            c.setRequestProperty("Range", "bytes=" + fileOffset + "-" + (fileOffset + length - 1));
            if (c.getResponseCode() != 206) throw new IOException("web seed answered " + c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                for (int n = 0; n < length; ) {
                    int r = in.read(bytes, pieceOffset + n, length - n);
                    if (r < 0) throw new IOException("web seed closed early");
                    n += r;
                }
            }
        });
        return bytes;
    }

    // BEP 19: a url-list entry ending in '/' is a folder holding the torrent's files by their paths
    private String fileUrl(int file) throws IOException {
        String base = ti.webSeeds.get(0);
        if (ti.singleFile && !base.endsWith("/")) return base;
        StringBuilder url = new StringBuilder(base.endsWith("/") ? base : base + "/");
        String[] parts = ti.files().filePath(file).split("/");
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) url.append('/');
            url.append(URLEncoder.encode(parts[i], StandardCharsets.UTF_8.name()).replace("+", "%20"));
        }
        return url.toString();
    }
}
