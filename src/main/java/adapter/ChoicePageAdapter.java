/*
 * Renders page titles as a single-choice list whose first title starts selected.
 */
package adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

import java.util.List;

public class ChoicePageAdapter extends SelectableAdapter<String, BaseViewHolder> {
    public ChoicePageAdapter(List<String> titles) {
        super(R.layout.item_choice_page, titles);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        View title;
        boolean selected;
        // The title view is fetched the same way in both branches; only the flag differs, and it
        // drives both the title's selected state and the check mark, so a recycled row drops any
        // stale selection.
        if (selectedPosition == getItemPosition(item)) {
            title = helper.getView(R.id.title);
            selected = true;
        } else {
            title = helper.getView(R.id.title);
            selected = false;
        }
        title.setSelected(selected);
        helper.setVisible(R.id.check, selected);
    }
}
