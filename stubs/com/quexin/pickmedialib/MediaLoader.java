/*
 * Stand-in for the media picker library (com.quexin.pickmedialib, not served): lists the video files
 * of one folder, newest first, as MediaModels.
 */
package com.quexin.pickmedialib;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class MediaLoader {
    private static final String[] VIDEO_TYPES = {".mp4", ".3gp", ".mkv", ".webm", ".mov", ".avi", ".m4v", ".ts"};

    public interface Callback {
        void onLoaded(ArrayList<MediaModel> list);
    }

    private MediaLoader() {
    }

    public static void loadMedia(Context host, String dir, Callback callback) {
        ArrayList<MediaModel> list = new ArrayList<>();
        File[] files = new File(dir).listFiles(file -> file.isFile() && isVideo(file.getName()));
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                list.add(new MediaModel(file.getAbsolutePath()));
            }
        }
        callback.onLoaded(list);
    }

    private static boolean isVideo(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String type : VIDEO_TYPES) {
            if (lower.endsWith(type)) {
                return true;
            }
        }
        return false;
    }
}
