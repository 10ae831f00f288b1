/*
 * Binds each DataModel to an item_article row: the title always, and the image view only when the
 * article has an image, which Glide loads while the empty icon shows in its place.
 */
package adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import fenlezo.com.oscwx.entity.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

/**
 * Encyclopedia rows: the article's title, and its image where the article has one.
 */
public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.title, item.title);
        boolean hasImg = !TextUtils.isEmpty(item.img);
        // Null and empty img both count as no image. setGone runs on every bind in both
        // directions, so a recycled row that showed an image is hidden again when the next article
        // has none.
        helper.setGone(R.id.img, !hasImg);
        if (hasImg) {
            Glide.with(getContext())
                    .load(item.img)
                    .placeholder(R.mipmap.ic_empty)
                    .into((ImageView) helper.getView(R.id.img));
        }
    }
}
