/*
 * Binds ArticleFragment's feed container and list view by id; findRequiredViewAsType throws if the
 * layout lacks either view or it has another type. unbind is empty because no listeners are
 * attached.
 */
package fenlezo.com.oscwx.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qy.rishiji.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
