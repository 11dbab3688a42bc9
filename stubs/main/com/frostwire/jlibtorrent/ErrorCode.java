/* Stand-in for jlibtorrent's ErrorCode: why a torrent stopped with an error, if it did. */
package com.frostwire.jlibtorrent;

public final class ErrorCode {
    private final String message;

    ErrorCode(String message) {
        this.message = message;
    }

    public boolean isError() {
        return message != null;
    }
}
