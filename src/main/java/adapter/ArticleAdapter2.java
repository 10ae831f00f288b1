/*
 * Shows the ArticleModel list given at construction as item_types rows, each with a Glide-loaded
 * image plus a title and subtitle read straight from the model's fields.
 */
package adapter;

import android.widget.ImageView;

import fenlezo.com.oscwx.entity.ArticleModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

import java.util.List;

public class ArticleAdapter2 extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {


    public ArticleAdapter2(List<ArticleModel> list){
        super(R.layout.item_types,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView)helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.title2, item.title2);
        // The spacer is gone on the row at adapter position 0 and shown on every other row.
        helper.setGone(R.id.space,helper.getAdapterPosition()==0);
    }
}
