/*
 * Entry from the channels endpoint: a name and an embed string, read-only.
 */
package com.zenrelin.app.network.model;

public class Channel {
    private String name;
    private String embed;

    public String getName() {
        return name;
    }

    public String getEmbed() {
        return embed;
    }
}
