/*
 * Stand-in for the media picker library (com.quexin.pickmedialib, not served): picks through
 * Android's own picker intent. A picked file:// item is returned by its path; a content:// item is
 * copied into the app's cache first, under its display name, so every result is a readable file path.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickMediaContract extends ActivityResultContract<PickMediaParams, PickMediaResult> {
    /** The folder of the copies made from content:// picks; FileHelper.deleteCacheCopy deletes files in it alone. */
    static File cacheFolder;

    private Context context;
    private PickMediaParams params;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickMediaParams params) {
        this.context = context.getApplicationContext();
        this.params = params;
        cacheFolder = new File(context.getCacheDir(), "picked");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(params.mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, params.maxCount > 1);
        return intent;
    }

    @Override
    public PickMediaResult parseResult(int resultCode, @Nullable Intent intent) {
        List<MediaModel> picked = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && picked.size() < params.maxCount; i++) {
                    picked.add(new MediaModel(toPath(clip.getItemAt(i).getUri())));
                }
            } else if (intent.getData() != null) {
                picked.add(new MediaModel(toPath(intent.getData())));
            }
        }
        return new PickMediaResult(picked, params.requestCode);
    }

    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        cacheFolder.mkdirs();
        File copy = new File(cacheFolder, System.nanoTime() + "_" + displayName(uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            FileHelper.copy(in, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + uri, e);
        }
        return copy.getAbsolutePath();
    }

    /** The item's display name, or the uri's last segment where the provider gives none. */
    private String displayName(Uri uri) {
        try (Cursor cursor = context.getContentResolver()
                .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }
}
