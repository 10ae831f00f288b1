/*
 * Shows a consent dialog until the user agrees. showPrivacy reads a private preferences file and
 * builds the dialog only when the agreed flag is absent or false; the agree button writes that
 * flag. Each button dismisses the dialog before calling the listener that the caller passed in.
 */
package fenlezo.com.oscwx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import fenlezo.com.oscwx.activity.PrivacyActivity;

import com.qy.rishiji.R;

/**
 * The consent dialog of the first start: it offers the privacy policy and the user agreement;
 * "agree" stores the consent, so later starts skip it.
 */
public class PrivacyDialog extends Dialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface OnClickBottomListener {
        void onYesClick();

        void onNoClick();
    }

    private final SharedPreferences prefs;
    private final OnClickBottomListener listener;

    private PrivacyDialog(Context context, SharedPreferences prefs, OnClickBottomListener listener) {
        super(context, R.style.CustomDialog);
        this.prefs = prefs;
        this.listener = listener;
    }

    /** Shows the dialog unless the consent is stored; returns whether it showed. */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new PrivacyDialog(activity, prefs, listener).show();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Back presses and outside taps do not close it, which leaves the two buttons as the way
        // out.
        setCancelable(false);
        findViewById(R.id.tv_privacy).setOnClickListener(v -> PrivacyActivity.start(getContext(), 0));
        findViewById(R.id.tv_agreement).setOnClickListener(v -> PrivacyActivity.start(getContext(), 1));
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // apply updates the in-memory preferences at once and writes to disk later, and it
            // runs before the listener, so a showPrivacy call made from onYesClick already sees
            // the flag.
            prefs.edit().putBoolean(KEY_AGREED, true).apply();
            dismiss();
            listener.onYesClick();
        });
        findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            // Disagreeing stores nothing, so the next showPrivacy call shows the dialog again.
            dismiss();
            listener.onNoClick();
        });
    }
}
