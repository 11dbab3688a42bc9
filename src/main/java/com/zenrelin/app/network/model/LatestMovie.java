/*
 * Mutable pair of a video ID and a thumbnail URL, both strings with getters and setters. Neither
 * is checked or parsed here.
 */
package com.zenrelin.app.network.model;

public class LatestMovie {
    private String videosId;
    private String thumbnailUrl;

    public String getVideosId() {
        return videosId;
    }

    public void setVideosId(String videosId) {
        this.videosId = videosId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
