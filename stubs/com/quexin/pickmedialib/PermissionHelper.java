/*
 * Stand-in for the private media picker's permission helper (com.quexin.pickmedialib, not served):
 * checks the permissions, asks Android for the missing ones and reports granted or denied.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper {
    public static final PermissionHelper instance = new PermissionHelper();

    private int requests;

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    private PermissionHelper() {
    }

    /** Grants at once when all are held; else asks, and on a refusal shows the rationale. */
    public void request(Activity activity, String rationale, Callback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission_helper_" + requests++, new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get(0).unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    } else {
                        Toast.makeText(activity, rationale, Toast.LENGTH_SHORT).show();
                        callback.onDenied();
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }
}
