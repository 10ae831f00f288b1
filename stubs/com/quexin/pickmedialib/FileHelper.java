/*
 * Stand-in for the media picker library's file helper (com.quexin.pickmedialib, not served):
 * copyFile copies a file, deleteCacheCopy deletes a picked file once it has been copied where it is the picker's own
 * cache copy, and leaves every other path (the user's own files) alone.
 */
package com.quexin.pickmedialib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileHelper {
    private FileHelper() {
    }

    public static void copyFile(String src, String dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot copy " + src + " to " + dst, e);
        }
    }

    /** Copies the stream to its end; copyFile and PickMediaContract's cache copies share it. */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    public static boolean deleteCacheCopy(String path) {
        File file = new File(path);
        return file.getParentFile() != null && file.getParentFile().equals(PickMediaContract.cacheFolder)
                && file.delete();
    }
}
