package fenlezo.com.oscwx.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qy.rishiji.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  /**
   * Writes the fields directly, so flFeed and rv must stay non-private and their ids must exist in
   * the bound layout.
   */
  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    target.flFeed = c_2.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv = c_2.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }
}
