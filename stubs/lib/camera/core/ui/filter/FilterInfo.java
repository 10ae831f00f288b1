/*
 * Stand-in for a camera library's filter info (lib.camera.core, not served): the icon and the
 * shown name of each filter. The icons are the app's placeholder images camera_filter_*.
 */
package lib.camera.core.ui.filter;

import com.qy.rishiji.R;

import lib.camera.core.render.effect.filter.FilterType;

public final class FilterInfo {
    private static final int[] ICONS = {R.mipmap.camera_filter_none, R.mipmap.camera_filter_gray,
            R.mipmap.camera_filter_sepia, R.mipmap.camera_filter_invert, R.mipmap.camera_filter_warm,
            R.mipmap.camera_filter_cool, R.mipmap.camera_filter_vintage, R.mipmap.camera_filter_bright,
            R.mipmap.camera_filter_contrast, R.mipmap.camera_filter_sketch};
    private static final String[] NAMES = {"原图", "黑白", "怀旧", "反色", "暖色", "冷色", "复古", "明亮", "对比", "素描"};

    private FilterInfo() {
    }

    public static int getIcon(FilterType type) {
        return ICONS[type.ordinal()];
    }

    public static String getName(FilterType type) {
        return NAMES[type.ordinal()];
    }
}
