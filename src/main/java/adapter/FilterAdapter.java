/*
 * Lists the caller's FilterModel entries, each with an icon and title, and shows a check view on
 * the selected one, which starts at the first entry.
 */
package adapter;

import fenlezo.com.oscwx.entity.FilterModel;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

import java.util.List;

public class FilterAdapter extends SelectableAdapter<FilterModel, BaseViewHolder> {

    public FilterAdapter(List<FilterModel> mData) {
        super(R.layout.item_filter, mData);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModel item) {
        helper.setImageResource(R.id.iv_item1, item.getIcon());
        helper.setText(R.id.tv_item, item.getTitle());
        // Visibility is set on every bind, so a recycled row never keeps a stale check.
        helper.setVisible(R.id.iv_item2, selectedPosition == getItemPosition(item));
    }

}
