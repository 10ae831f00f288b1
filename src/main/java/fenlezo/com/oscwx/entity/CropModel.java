/*
 * Describes the editor's crop choices. getModel builds a new list of five: free first, then 1:1,
 * 3:4, 4:3 and 16:9. Each choice carries a normal and a selected icon so a list can show it either
 * way.
 */
package fenlezo.com.oscwx.entity;

import com.qy.rishiji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A crop choice of the image editor: its icons and its width/height ratio (-1 for a free frame).
 */
public class CropModel {
    private final int icon;
    private final int iconSelect;
    /**
     * Width divided by height: 3:4 gives 0.75, and 16:9 about 1.78. -1 marks the free frame, so it
     * must be tested for before being used as a ratio.
     */
    private final float ratio;

    public CropModel(int icon, int iconSelect, float ratio) {
        this.icon = icon;
        this.iconSelect = iconSelect;
        this.ratio = ratio;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconSelect() {
        return iconSelect;
    }

    public float getRatio() {
        return ratio;
    }

    public static List<CropModel> getModel() {
        // A new list on every call, so a caller may change it without affecting other callers.
        List<CropModel> list = new ArrayList<>();
        list.add(new CropModel(R.mipmap.ic_crop_free, R.mipmap.ic_crop_free_s, -1f));
        list.add(new CropModel(R.mipmap.ic_crop_1_1, R.mipmap.ic_crop_1_1_s, 1f));
        list.add(new CropModel(R.mipmap.ic_crop_3_4, R.mipmap.ic_crop_3_4_s, 3f / 4f));
        list.add(new CropModel(R.mipmap.ic_crop_4_3, R.mipmap.ic_crop_4_3_s, 4f / 3f));
        list.add(new CropModel(R.mipmap.ic_crop_16_9, R.mipmap.ic_crop_16_9_s, 16f / 9f));
        return list;
    }
}
