package fenlezo.com.oscwx.entity;

import fenlezo.com.oscwx.App;

import com.qy.rishiji.R;

/**
 * The channel the app was built for, as sent to the policy server.
 */
public final class ChannelIdConfig {
    private ChannelIdConfig() {
    }

    public static String getValue() {
        return App.getInstance().getString(R.string.channel);
    }
}
