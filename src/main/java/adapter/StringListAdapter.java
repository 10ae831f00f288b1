/*
 * Supplies a plain ListView adapter over a copied list of strings, inflating item_change rows and
 * writing each string into tv_item.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qy.rishiji.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends BaseAdapter {
    private final ArrayList<String> items = new ArrayList<>();
    private final Context context;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items.clear();
        // The strings are copied, so later changes to the caller's list do not show in this
        // adapter.
        this.items.addAll(items);
    }


    @Override
    public String getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The row id is just its position.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is replaced; a new row is inflated without
        // attaching it to the parent, since the list view adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_change, parent, false);
        }

        TextView tv = convertView.findViewById(R.id.tv_item);
        tv.setText(getItem(position));

        return convertView;
    }
}
