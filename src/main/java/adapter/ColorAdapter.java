/*
 * Shows the palette colors from ResourceHelper as swatches, each painted as the row background,
 * with the first swatch selected at start.
 */
package adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

import fenlezo.com.oscwx.data.ResourceHelper;

public class ColorAdapter extends SelectableAdapter<Integer, BaseViewHolder> {
    public ColorAdapter() {
        super(R.layout.item_color, ResourceHelper.getPaletteColors());
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.qiv2_item2, item);
        // The marker shows only on the swatch whose looked-up position equals the selection.
        helper.setVisible(R.id.qiv2_item1, getItemPosition(item) == selectedPosition);
    }
}
