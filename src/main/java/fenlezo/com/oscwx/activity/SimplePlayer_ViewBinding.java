/*
 * Assigns SimplePlayer's top bar, video player and banner container by id from the given root
 * view, using ButterKnife's required lookup, which throws if a view is missing or of the wrong
 * type. The banner is typed as a plain ViewGroup here. unbind does nothing.
 */
package fenlezo.com.oscwx.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SimplePlayer_ViewBinding implements Unbinder {
  public SimplePlayer_ViewBinding(final SimplePlayer target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
