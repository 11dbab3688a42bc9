/* Stand-in for jlibtorrent's TorrentStatus: a snapshot of one torrent, made by TorrentHandle.status(). */
package com.frostwire.jlibtorrent;

public final class TorrentStatus {

    public enum State {
        CHECKING_FILES,
        DOWNLOADING_METADATA,
        DOWNLOADING,
        FINISHED,
        CHECKING_RESUME_DATA
    }

    private final State state;
    private final long totalDone, totalWanted;
    private final int downloadRate, numPieces, numSeeds;
    private final ErrorCode errorCode;

    TorrentStatus(State state, long totalDone, long totalWanted, int downloadRate, int numPieces, int numSeeds, ErrorCode errorCode) {
        this.state = state;
        this.totalDone = totalDone;
        this.totalWanted = totalWanted;
        this.downloadRate = downloadRate;
        this.numPieces = numPieces;
        this.numSeeds = numSeeds;
        this.errorCode = errorCode;
    }

    public State state() {
        return state;
    }

    /** 0..1 */
    public float progress() {
        return totalWanted == 0 ? 1f : (float) totalDone / totalWanted;
    }

    /** payload bytes per second since the previous status */
    public int downloadRate() {
        return downloadRate;
    }

    /** no peers: nothing is ever uploaded */
    public int uploadRate() {
        return 0;
    }

    /** bytes of the pieces checked and stored */
    public long totalDone() {
        return totalDone;
    }

    public long totalWanted() {
        return totalWanted;
    }

    /** pieces checked and stored */
    public int numPieces() {
        return numPieces;
    }

    /** the web seed while it is being read */
    public int numSeeds() {
        return numSeeds;
    }

    public ErrorCode errorCode() {
        return errorCode;
    }
}
