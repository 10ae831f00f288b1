/*
 * Stand-in for the media picker library (com.quexin.pickmedialib, not served): the picked files and
 * the request code they were asked for with.
 */
package com.quexin.pickmedialib;

import java.util.List;

public class PickMediaResult {
    private final List<MediaModel> resultData;
    private final int requestCode;

    public PickMediaResult(List<MediaModel> resultData, int requestCode) {
        this.resultData = resultData;
        this.requestCode = requestCode;
    }

    public boolean isPicked() {
        return !resultData.isEmpty();
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
