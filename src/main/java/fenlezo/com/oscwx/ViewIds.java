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

    public static final int top_bar = R.id.top_bar;
    public static final int video_view1 = R.id.video_view1;
    public static final int video_view2 = R.id.video_view2;
    public static final int btn_play1 = R.id.btn_play1;
    public static final int btn_play2 = R.id.btn_play2;
    public static final int sb_range_time1 = R.id.sb_range_time1;
    public static final int sb_range_time2 = R.id.sb_range_time2;
    public static final int banner_container = R.id.banner_container;
}
