package adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Font list keyed by asset path, with loaded typefaces cached by that same path. Loads run on
 * worker threads, so the cache is synchronized.
 */
public class TypefaceAdapter extends SelectableAdapter<String, BaseViewHolder> {

    private final Map<String, Typeface> typefaceCache = Collections.synchronizedMap(new HashMap<>());

    public TypefaceAdapter(List<String> files) {
        super(R.layout.item_typeface, files);
        selectedPosition = 0;
    }

    // Creates the typeface from assets, caches it and applies it on the main thread, unless the
    // row has since been bound to another item.
    private void loadTypeface(String path, TextView titleTV) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), path);
        typefaceCache.put(path, typeface);
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (path.equals(titleTV.getTag())) titleTV.setTypeface(typefaceCache.get(path));
            }
        }.sendEmptyMessage(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView titleTV = helper.getView(R.id.tv_item);
        // "typeface/Foo.ttf" has its last dot at 12, giving "typeface/Foo" and then "Foo". With no
        // dot, or a dot at index 0, the whole string is kept.
        int hi = item.lastIndexOf(".");
        String title;
        if (hi > 0) {
            title = item.substring(0, hi).replace("typeface/", "");
        } else {
            title = item.replace("typeface/", "");
        }
        titleTV.setText(title);
        titleTV.setTag(item);

        if (!typefaceCache.containsKey(item)) {
            // The entry equal to this literal is not an asset and maps straight to
            // Typeface.DEFAULT.
            if (!item.equals("默认字体")) {
                // Until the load finishes the cache has no entry, so scrolling back before then
                // starts another load.
                new Thread(() -> loadTypeface(item, titleTV)).start();
            } else {
                typefaceCache.put(item, Typeface.DEFAULT);
                titleTV.setTypeface(typefaceCache.get(item));
            }
        } else {
            titleTV.setTypeface(typefaceCache.get(item));
        }
        if (selectedPosition == getItemPosition(item)) {
            titleTV.setBackgroundColor(Color.parseColor("#7834E9"));
        } else {
            // 0 is transparent, which clears the highlight a recycled row may carry.
            titleTV.setBackgroundColor(0);
        }
    }

    /**
     * Returns null while the font for this position has not been cached yet.
     */
    public Typeface getTypeface(int position) {
        return typefaceCache.get(getItem(position));
    }
}
