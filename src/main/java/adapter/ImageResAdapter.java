/*
 * Shows the sticker icon resource ids from ResourceHelper as images; the caller picks the row
 * layout, which must contain an iv_item image view.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

import fenlezo.com.oscwx.data.ResourceHelper;

public class ImageResAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public ImageResAdapter(int layoutResId) {
        super(layoutResId, ResourceHelper.getStickerIcons());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
