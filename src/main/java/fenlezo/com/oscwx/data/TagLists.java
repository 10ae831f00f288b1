/*
 * Returns two fixed lists of label strings, each built fresh on every call, so callers get their
 * own list and may change it without affecting anyone else. Both lists hold sixteen entries, in
 * exactly the order they are added.
 */
package fenlezo.com.oscwx.data;

import java.util.ArrayList;
import java.util.List;

public class TagLists {

    /**
     * Order is the insertion order below, including the numeric entries at the end.
     */
    public static List<String> getMoodLabels() {
        List<String> moodLabels = new ArrayList<>();
        moodLabels.add("卖萌");
        moodLabels.add("寻找食物");
        moodLabels.add("喵喵叫");
        moodLabels.add("母猫叫小猫");
        moodLabels.add("友好");
        moodLabels.add("发情");
        moodLabels.add("吓退老鼠");
        moodLabels.add("肚子饿");
        moodLabels.add("可怜");
        moodLabels.add("1");
        moodLabels.add("2");
        moodLabels.add("3");
        moodLabels.add("4");
        moodLabels.add("6");
        moodLabels.add("5");
        moodLabels.add("7");
        return moodLabels;
    }

    /**
     * Builds a new sixteen-entry list on each call; the local variable name is reused from
     * getMoodLabels.
     */
    public static List<String> getGroupTags() {
        List<String> moodLabels = new ArrayList<>();
        moodLabels.add("g1");
        moodLabels.add("g2");
        moodLabels.add("g3");
        moodLabels.add("g4");
        moodLabels.add("g5");
        moodLabels.add("g6");
        moodLabels.add("g7");
        moodLabels.add("g8");
        moodLabels.add("g9");
        moodLabels.add("g10");
        moodLabels.add("gfl");
        moodLabels.add("g害怕");
        moodLabels.add("g开心");
        moodLabels.add("g求饭");
        moodLabels.add("g2s");
        moodLabels.add("g11");
        return moodLabels;
    }
}
