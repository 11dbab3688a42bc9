/*
 * Mutable record of one download, with title, source URL, size, quality and image, plus live
 * fields for status, progress, seeds, transfer figures, infos and the saved path. Every field has
 * a getter and setter. Transfer figures are strings, so whatever sets them decides their format.
 */
package com.zenrelin.app.network.model;

public class DownloadItem {
    /**
     * Boxed, so it stays null until setId is called, unlike MovieTorrent's int id, which defaults
     * to 0.
     */
    private Integer id;
    private String title;
    private String url;
    private String size;
    private String quality;
    private String image;
    /**
     * A new item starts as PREPARING until setStatus changes it; status is a free string, not an
     * enum, so nothing limits its values.
     */
    private String status = "PREPARING";
    /**
     * Defaults to 0 and is not range-checked here; the setter stores any float.
     */
    private float progress;
    private String infos;
    /**
     * 0 until set, the same as a torrent with no seeds, so the two cases can't be told apart.
     */
    private int seeds;
    private String download;
    private String upload;
    private String downloaded;
    private String path;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public int getSeeds() {
        return seeds;
    }

    public void setSeeds(int seeds) {
        this.seeds = seeds;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getUpload() {
        return upload;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public String getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(String downloaded) {
        this.downloaded = downloaded;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
