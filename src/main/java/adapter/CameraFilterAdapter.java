/*
 * Lists camera filters with the icon and name that FilterInfo gives for each, and shows a check
 * view on the selected one.
 */
package adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

import lib.camera.core.render.effect.filter.FilterType;
import lib.camera.core.ui.filter.FilterInfo;
import lib.camera.core.ui.filter.FilterList;

import java.util.Arrays;

public class CameraFilterAdapter extends SelectableAdapter<FilterType, BaseViewHolder> {
    public CameraFilterAdapter(int p) {
        // The list starts at index 1 of FilterList.FILTERS, so the first entry is never offered,
        // and p indexes this shorter list: p = 0 selects FILTERS[1].
        super(R.layout.item_camera_filter, Arrays.asList(FilterList.FILTERS).subList(1, FilterList.FILTERS.length));
        selectedPosition = p;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterType item) {
        helper.setImageResource(R.id.iv_item1, FilterInfo.getIcon(item));
        helper.setText(R.id.tv_item, FilterInfo.getName(item));
        helper.setVisible(R.id.iv_item2, selectedPosition == getItemPosition(item));
    }
}
