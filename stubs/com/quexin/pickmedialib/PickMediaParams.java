/*
 * Stand-in for the media picker library (com.quexin.pickmedialib, not served): what to pick, how
 * many, and the request code that comes back with the result.
 */
package com.quexin.pickmedialib;

public class PickMediaParams {
    String mimeType = "*/*";
    int maxCount = 1;
    int requestCode;

    public PickMediaParams pickImage() {
        mimeType = "image/*";
        return this;
    }

    public PickMediaParams setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PickMediaParams setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
