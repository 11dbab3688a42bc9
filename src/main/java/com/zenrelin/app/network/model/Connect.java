/*
 * Ad settings from main data. max_inter and max_inter_back are the ad unit IDs MyAds uses for its
 * front and back interstitials.
 */
package com.zenrelin.app.network.model;

public class Connect {
    private String max_sdk_kay;
    private String max_inter;
    private String max_inter_back;

    public String getMax_sdk_kay() {
        return max_sdk_kay;
    }

    public String getMax_inter() {
        return max_inter;
    }

    public String getMax_inter_back() {
        return max_inter_back;
    }
}
