/*
 * Binds each AccountModel into an item_account row: three images are loaded through Glide and six
 * text views are filled from the model's getters. The adapter starts with no data, so rows appear
 * only once a list is set on the base adapter.
 */
package adapter;

import android.widget.ImageView;

import fenlezo.com.oscwx.entity.AccountModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

public class AccountAdapter extends BaseQuickAdapter<AccountModel, BaseViewHolder> {


    public AccountAdapter(){
        super(R.layout.item_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountModel item) {
        // Each of the three loads shows ic_empty until its image arrives, so a recycled row does
        // not keep the previous item's picture while loading.
        Glide.with(getContext())
                .load(item.getImg1())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img1));
        Glide.with(getContext())
                .load(item.getImg2())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img2));
        Glide.with(getContext())
                .load(item.getImg3())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img3));

        // Every text view is set on each bind, which overwrites whatever a recycled row showed
        // before.
        helper.setText(R.id.add_name,item.getName());
        helper.setText(R.id.add_count, item.getCount());
        helper.setText(R.id.add_total, item.getTotal());
        helper.setText(R.id.add_buyTime, item.getBuyTime());
        helper.setText(R.id.add_passTime, item.getPassTime());
        helper.setText(R.id.add_expireTime, item.getExpireTime());
    }
}
