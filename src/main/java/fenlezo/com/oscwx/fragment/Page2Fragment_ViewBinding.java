/*
 * Finds Page2Fragment's pager, tab strip and feed container by id and assigns them to its fields.
 * findRequiredViewAsType throws if a view is missing or of another type, and unbind has nothing to
 * undo since no listeners are attached.
 */
package fenlezo.com.oscwx.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qy.rishiji.R;

public class Page2Fragment_ViewBinding implements Unbinder {
  public Page2Fragment_ViewBinding(Page2Fragment target, View source) {
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
