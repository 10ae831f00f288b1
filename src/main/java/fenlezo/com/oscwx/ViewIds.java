package fenlezo.com.oscwx;

import com.qy.rishiji.R;

/**
 * The view ids the photo and video screens look up, as their R.id values.
 */
public final class ViewIds {
    public static final int image = R.id.image;
    public static final int cancel = R.id.cancel;
    public static final int save = R.id.save;
    public static final int share = R.id.share;
    public static final int bannerView = R.id.bannerView;

    private ViewIds() {
    }
}
