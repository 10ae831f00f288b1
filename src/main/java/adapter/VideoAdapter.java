/*
 * Shows the given media items as item_my_video rows, each with a Glide image loaded from the
 * item's file path and the item's name as its title.
 */
package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;
import com.qy.rishiji.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class VideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);

    public VideoAdapter(List<MediaModel> list) {
        super(R.layout.item_my_video, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        // ic_empty stays in the view until Glide has loaded an image from the media path.
        Glide.with(getContext())
                .load(item.getPath())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.getName());
    }
}
