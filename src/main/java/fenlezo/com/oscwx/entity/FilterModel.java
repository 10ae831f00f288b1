package fenlezo.com.oscwx.entity;

import com.qy.rishiji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter of the image editor: its icon and title. A filter's list position is the index
 * PhotoProcessing applies; position 0 is the original image.
 */
public class FilterModel {
    private final int icon;
    private final String title;

    public FilterModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public static List<FilterModel> getImageModel() {
        List<FilterModel> list = new ArrayList<>();
        list.add(new FilterModel(R.mipmap.ic_filter_0, "原图"));
        list.add(new FilterModel(R.mipmap.ic_filter_1, "黑白"));
        list.add(new FilterModel(R.mipmap.ic_filter_2, "怀旧"));
        list.add(new FilterModel(R.mipmap.ic_filter_3, "反色"));
        list.add(new FilterModel(R.mipmap.ic_filter_4, "暖色"));
        list.add(new FilterModel(R.mipmap.ic_filter_5, "冷色"));
        list.add(new FilterModel(R.mipmap.ic_filter_6, "高对比"));
        return list;
    }
}
