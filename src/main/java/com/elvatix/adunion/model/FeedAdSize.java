/*
 * An immutable width and height pair; nothing here checks the values, so zero or negative sizes
 * pass through to whoever reads them.
 */
package com.elvatix.adunion.model;

/**
 * The size of a feed ad view in dp. A height of 0 lets the ad view wrap its content.
 */
public class FeedAdSize {

    private int width;
    private int height;

    public FeedAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
