/*
 * Lists the CropModel options from CropModel.getModel() as icons, with the first option selected
 * at start.
 */
package adapter;

import fenlezo.com.oscwx.entity.CropModel;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

public class CropAdapter extends SelectableAdapter<CropModel, BaseViewHolder> {
    public CropAdapter() {
        super(R.layout.item_crop, CropModel.getModel());
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, CropModel item) {
        // The selected row takes the model's select icon and every other row its normal icon, so
        // no separate marker view is needed.
        helper.setImageResource(R.id.iv_item, selectedPosition == getItemPosition(item) ?
                item.getIconSelect() : item.getIcon());
    }
}
