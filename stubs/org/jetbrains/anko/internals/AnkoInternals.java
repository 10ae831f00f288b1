/*
 * Stand-in for Anko's internals (org.jetbrains.anko, not served): internalStartActivity(context,
 * activity class, pairs) starts the activity with each pair as an extra.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context context, Class<? extends Activity> activity, Pair<String, Object>[] params) {
        Intent intent = new Intent(context, activity);
        Bundle extras = new Bundle();
        for (Pair<String, Object> param : params) {
            Object value = param.getSecond();
            if (value instanceof Integer) {
                extras.putInt(param.getFirst(), (Integer) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(param.getFirst(), (Boolean) value);
            } else {
                // Any other value, null included, becomes its String.valueOf text here; Anko keeps
                // Long, Serializable, Parcelable and other supported values as their own types.
                extras.putString(param.getFirst(), String.valueOf(value));
            }
        }
        intent.putExtras(extras);
        context.startActivity(intent);
    }
}
