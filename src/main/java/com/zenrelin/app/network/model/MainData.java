/*
 * Top-level object of the main_data response, filled by Gson. It holds update info, ad settings, a
 * main URL and lists of filter options for quality, genre, rating, year, language and order.
 * Application's session manager returns it, and MyAds reads getConnect from it.
 */
package com.zenrelin.app.network.model;

import java.util.List;

public class MainData {
    private ApkUpdateInfo apkUpdateInfo;
    private Connect connect;
    private String mainUrl;
    /**
     * A list stays null, not empty, when its key is absent from the JSON, since Gson leaves
     * unmatched fields at their defaults.
     */
    private List<Quality> quality;
    private List<Genre> genre;
    private List<Rating> rating;
    private List<Year> year;
    private List<Language> language;
    private List<Order> order;

    public ApkUpdateInfo getApkUpdateInfo() {
        return apkUpdateInfo;
    }

    public Connect getConnect() {
        return connect;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public List<Quality> getQuality() {
        return quality;
    }

    public List<Genre> getGenre() {
        return genre;
    }

    public List<Rating> getRating() {
        return rating;
    }

    public List<Year> getYear() {
        return year;
    }

    public List<Language> getLanguage() {
        return language;
    }

    public List<Order> getOrder() {
        return order;
    }
}
