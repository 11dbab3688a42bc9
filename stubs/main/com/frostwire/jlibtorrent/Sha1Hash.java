/* Stand-in for jlibtorrent's Sha1Hash: a torrent's info-hash, the key that SessionManager.find looks up. */
package com.frostwire.jlibtorrent;

import java.util.Arrays;

public final class Sha1Hash {
    private final byte[] bytes;

    Sha1Hash(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Sha1Hash && Arrays.equals(bytes, ((Sha1Hash) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
