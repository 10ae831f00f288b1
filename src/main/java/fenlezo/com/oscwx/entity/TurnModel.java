package fenlezo.com.oscwx.entity;

import com.qy.rishiji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One rotate or flip option: its icon and title.
 */
public class TurnModel {
    private final int icon;
    private final String title;

    public TurnModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    /** The options in the order they are offered: rotate left, rotate right, flip across, flip up-down. */
    public static List<TurnModel> getTurnModel() {
        List<TurnModel> list = new ArrayList<>();
        list.add(new TurnModel(R.mipmap.turn_rotate_left, "向左旋转"));
        list.add(new TurnModel(R.mipmap.turn_rotate_right, "向右旋转"));
        list.add(new TurnModel(R.mipmap.turn_flip_horizontal, "水平翻转"));
        list.add(new TurnModel(R.mipmap.turn_flip_vertical, "垂直翻转"));
        return list;
    }
}
