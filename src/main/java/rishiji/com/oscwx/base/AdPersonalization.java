package rishiji.com.oscwx.base;

import android.content.Context;
import android.content.SharedPreferences;

import fenlezo.com.oscwx.App;

/**
 * Whether ads may be personalised; kept in the app's preferences, on until the user turns it off.
 */
public final class AdPersonalization {
    private static final String KEY = "ad_personalized";

    private AdPersonalization() {
    }

    public static boolean isEnabled() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY, enabled).apply();
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
