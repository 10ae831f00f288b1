/*
 * Stand-in for the private media picker library (com.quexin.pickmedialib, not served): one picked or
 * listed media file, its name and path.
 */
package com.quexin.pickmedialib;

import java.io.File;

public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getName() {
        return new File(path).getName();
    }

    public String getPath() {
        return path;
    }
}
