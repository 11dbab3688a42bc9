/*
 * Filter option from main data: a display name and a slug.
 */
package com.zenrelin.app.network.model;

public class Genre {
    private String name;
    private String slug;

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }
}
