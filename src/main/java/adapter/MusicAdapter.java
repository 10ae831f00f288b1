/*
 * Lists media items with a single selection that can also be cleared, drawing the selected row
 * with a different icon. Each bind wires the row click to onItemClicked, which updates
 * selectedPosition, redraws the affected rows and reports a new selection to the listener.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;
import com.qy.rishiji.R;

import java.util.List;

public class MusicAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    /**
     * -1 means nothing is selected, which is also the state after the selected row is clicked
     * again.
     */
    private int selectedPosition = -1;

    private OnItemSelectedListener listener;

    public MusicAdapter(List<MediaModel> data) {
        super(R.layout.item_music, data);
    }

    // Clicking the selected item clears the selection; clicking another selects it and notifies the listener.
    private void onItemClicked(int position, MediaModel item, View view) {
        int last = selectedPosition;
        if (last == position) {
            selectedPosition = -1;
            notifyDataSetChanged();
        } else {
            selectedPosition = position;
            // Only the old and the new rows are redrawn; moving from row 2 to row 5 rebinds just
            // those two.
            notifyItemChanged(last);
            notifyItemChanged(position);
            if (listener != null) {
                listener.onItemSelected(item);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        helper.setText(R.id.tv_item, item.getName());
        ImageView icon = helper.getView(R.id.iv_item1);
        int pos = getItemPosition(item);
        icon.setImageResource(
                pos == selectedPosition ?
                        R.mipmap.music_sel_iten_icon : R.mipmap.music_nor_item_icon);
        // pos is captured when the row is bound, so a click reports the position the item had at
        // that bind.
        helper.itemView.setOnClickListener(v -> onItemClicked(pos, item, v));
    }

    /**
     * Returns the adapter so the call can be chained; a null listener turns notifications off.
     */
    public MusicAdapter setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(MediaModel item);
    }
}
