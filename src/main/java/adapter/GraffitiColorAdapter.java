/*
 * Shows ResourceHelper's bubble colors as swatches, painting each color as the v_item background
 * and marking the selected swatch, which starts at the first color.
 */
package adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

import fenlezo.com.oscwx.data.ResourceHelper;

public class GraffitiColorAdapter extends SelectableAdapter<Integer, BaseViewHolder> {


    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color, ResourceHelper.getBubbleColors());
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.v_item, item);
        helper.setVisible(R.id.qiv2_item, getItemPosition(item) == selectedPosition);
    }
}
