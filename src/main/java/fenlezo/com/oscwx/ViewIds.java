package fenlezo.com.oscwx;

import com.qy.rishiji.R;

/**
 * The view ids the photo and video screens look up, as their R.id values.
 */
public final class ViewIds {
    private ViewIds() {
    }
}
