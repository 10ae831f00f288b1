package fenlezo.com.oscwx;

import com.qy.rishiji.R;

/**
 * The view ids the photo and video screens look up, as their R.id values.
 */
public final class ViewIds {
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
