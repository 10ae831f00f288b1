/*
 * Shows picked images in item_pic rows by loading each ImageItem's path through Glide; the list
 * comes from the caller and no placeholder is set.
 */
package adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

import lib.picker.core.model.ImageItem;

import java.util.ArrayList;

public class PicAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {


    public PicAdapter(ArrayList<ImageItem> list) {
        super(R.layout.item_pic, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        com.bumptech.glide.Glide.with(getContext())
                .load(item.getPath())
                .into((ImageView) helper.getView(R.id.img));
    }
}
