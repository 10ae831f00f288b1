/*
 * Displays PictureModel images by loading each picture path through Glide, with ic_empty shown
 * until it loads.
 */
package adapter;

import android.widget.ImageView;

import fenlezo.com.oscwx.entity.PictureModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

public class PictureAdapter extends BaseQuickAdapter<PictureModel, BaseViewHolder> {

    /**
     * No list is passed, so the adapter starts empty and shows rows only once data is set on it.
     */
    public PictureAdapter() {
        super(R.layout.item_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureModel item) {
        Glide.with(getContext())
                .load(item.getPicPath())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView)helper.findView(R.id.img));
    }
}
