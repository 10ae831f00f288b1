/*
 * Lists the TurnModel options with icon and title, drawing the selected one in the highlight color
 * and every other in white; the first option starts selected.
 */
package adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import fenlezo.com.oscwx.entity.TurnModel;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

public class TurnAdapter extends SelectableAdapter<TurnModel, BaseViewHolder> {
    public TurnAdapter() {
        super(R.layout.item_turn, TurnModel.getTurnModel());
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, TurnModel item) {
        ImageView iconIV = helper.getView(R.id.iv_item1);
        TextView titleTV = helper.getView(R.id.tv_item);

        iconIV.setImageResource(item.getIcon());
        titleTV.setText(item.getTitle());
        // One color tints both the icon and the title, and it is set again on each bind so a
        // recycled row loses any old highlight.
        int color = (getItemPosition(item) == selectedPosition) ? Color.parseColor("#7333E3") : Color.WHITE;
        iconIV.setColorFilter(color);
        titleTV.setTextColor(color);
    }
}
