/*
 * Binds LogModel entries into item_log rows: a Glide-loaded image with a placeholder, the title
 * and content text, and the date formatted by a shared pattern.
 */
package adapter;

import android.widget.ImageView;

import fenlezo.com.oscwx.entity.LogModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {

    /**
     * Gives year-month-day followed by the short weekday name in the default locale; one instance
     * serves every bind.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd E");
    SimpleDateFormat sf = new SimpleDateFormat("E");

    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {
        // ic_empty is shown until the log image loads, so a recycled row does not flash an older
        // picture.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView)helper.getView(R.id.img));

        helper.setText(R.id.content, item.getContent());
        helper.setText(R.id.title, item.getTitle());
        Date date = item.getDate();

        // With a null date the date view is cleared, so a reused row shows no earlier date.
        if (date!=null){
            helper.setText(R.id.date, dateFormat.format(date));
        } else {
            helper.setText(R.id.date, "");
        }

    }
}
