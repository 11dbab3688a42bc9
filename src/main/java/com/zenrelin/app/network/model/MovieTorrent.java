/*
 * Mutable record of one torrent entry: an int ID, title, quality, size, link and image, with a
 * getter and setter for each. No field is checked or parsed, so callers decide what the strings
 * hold.
 */
package com.zenrelin.app.network.model;

public class MovieTorrent {
    /**
     * Primitive int, so an entry whose ID was never set reads as 0.
     */
    private int id;
    private String title;
    private String quality;
    private String size;
    private String link;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
