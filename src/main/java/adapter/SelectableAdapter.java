/*
 * Base for the single-choice lists here: it holds one selected index that subclasses seed in their
 * constructors and compare against in convert, and selectPosition moves it.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Index into the data list; the subclasses here seed it in their constructors, mostly with 0.
     */
    protected int selectedPosition;

    public SelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // Returns false when the position is already selected or beyond the last item.
    public boolean selectPosition(int position) {
        if (selectedPosition==position){
            return false;
        }
        if (position>getItemCount()-1){
            return false;
        }
        int unSelectedP = selectedPosition;
        selectedPosition = position;
        // The old and new rows are both redrawn, so one drops its marker and the other gains it;
        // moving from 1 to 3 rebinds rows 1 and 3.
        notifyItemChanged(unSelectedP);
        notifyItemChanged(selectedPosition);
        return true;
    }

}
