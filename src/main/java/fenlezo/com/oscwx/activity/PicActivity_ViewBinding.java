/*
 * Assigns PicActivity's three bound view fields by looking each id up in the given root view and
 * casting it to the field's type. ButterKnife's findRequiredViewAsType throws when a view is
 * missing, so a layout without one of these ids fails at binding time. unbind is empty, so the
 * fields stay set afterwards.
 */
package fenlezo.com.oscwx.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;

public class PicActivity_ViewBinding implements Unbinder {
  public PicActivity_ViewBinding(final PicActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
