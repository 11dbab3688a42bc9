/*
 * Stand-in for jlibtorrent's TorrentInfo (its native libtorrent engine is served for no machine here):
 * reads a bencoded metainfo file (.torrent). Only the members that com.zenrelin.app.torrentlib calls.
 */
package com.frostwire.jlibtorrent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TorrentInfo {
    final int pieceLength;
    final byte[] pieceHashes;
    final List<String> webSeeds = new ArrayList<>();
    final boolean singleFile;
    private final FileStorage files;
    private final Sha1Hash infoHash;

    private final byte[] data;
    private int pos;
    private int infoStart = -1, infoEnd = -1;

    /** @throws IllegalArgumentException when the bytes are no valid metainfo */
    public TorrentInfo(byte[] data) {
        this.data = data;
        try {
            Map<?, ?> root = (Map<?, ?>) decode();
            Map<?, ?> info = (Map<?, ?>) root.get("info");
            // The stub uses name alone, where libtorrent prefers a name.utf-8 entry when one is
            // present.
            String name = text(info.get("name"));
            pieceLength = ((Long) info.get("piece length")).intValue();
            pieceHashes = (byte[]) info.get("pieces");
            // Only url-list is read; libtorrent also takes BEP 17 httpseeds entries as web seeds,
            // which this stub drops.
            Object urls = root.get("url-list");
            if (urls instanceof byte[]) {
                webSeeds.add(text(urls));
            } else if (urls instanceof List) {
                for (Object url : (List<?>) urls) webSeeds.add(text(url));
            }
            List<String> paths = new ArrayList<>();
            List<Long> sizes = new ArrayList<>();
            singleFile = !info.containsKey("files");
            if (singleFile) {
                paths.add(name);
                sizes.add((Long) info.get("length"));
            } else {
                for (Object f : (List<?>) info.get("files")) {
                    StringBuilder path = new StringBuilder(name);
                    for (Object part : (List<?>) ((Map<?, ?>) f).get("path")) path.append('/').append(text(part));
                    paths.add(path.toString());
                    sizes.add((Long) ((Map<?, ?>) f).get("length"));
                }
            }
            files = new FileStorage(paths, sizes);
            if (pieceHashes.length != 20 * numPieces() || infoStart < 0) throw new IllegalArgumentException("bad pieces");
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(data, infoStart, infoEnd - infoStart);
            infoHash = new Sha1Hash(sha1.digest());
        } catch (RuntimeException | NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("Not a valid torrent: " + e, e);
        }
    }

    public FileStorage files() {
        return files;
    }

    public Sha1Hash infoHash() {
        return infoHash;
    }

    int numPieces() {
        return (int) ((files.totalSize() + pieceLength - 1) / pieceLength);
    }

    private static String text(Object o) {
        return new String((byte[]) o, StandardCharsets.UTF_8);
    }

    // bencode: i<n>e, <len>:<bytes>, l...e, d...e
    private Object decode() {
        byte c = data[pos];
        if (c == 'i') {
            int end = indexOf('e');
            long n = Long.parseLong(new String(data, pos + 1, end - pos - 1, StandardCharsets.US_ASCII));
            pos = end + 1;
            return n;
        }
        if (c == 'l' || c == 'd') {
            pos++;
            List<Object> list = new ArrayList<>();
            Map<String, Object> map = new LinkedHashMap<>();
            while (data[pos] != 'e') {
                if (c == 'l') {
                    list.add(decode());
                } else {
                    String key = text(decode());
                    int start = pos;
                    map.put(key, decode());
                    if (key.equals("info") && infoStart < 0) {
                        infoStart = start;
                        infoEnd = pos;
                    }
                }
            }
            pos++;
            return c == 'l' ? list : map;
        }
        int colon = indexOf(':');
        int len = Integer.parseInt(new String(data, pos, colon - pos, StandardCharsets.US_ASCII));
        byte[] s = new byte[len];
        System.arraycopy(data, colon + 1, s, 0, len);
        pos = colon + 1 + len;
        return s;
    }

    private int indexOf(char c) {
        for (int i = pos; ; i++) if (data[i] == c) return i;
    }
}
