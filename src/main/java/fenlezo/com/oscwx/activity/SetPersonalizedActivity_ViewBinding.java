/*
 * Binds the top bar and the personalization ImageView of SetPersonalizedActivity, and sends clicks
 * on that image to its viewClick method. The same found view is kept in adView and given the click
 * listener. unbind is empty, so neither the fields nor the listener are cleared.
 */
package fenlezo.com.oscwx.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;

public class SetPersonalizedActivity_ViewBinding implements Unbinder {
  /**
   * Holds the view that carries the click listener.
   */
  private View adView;

  public SetPersonalizedActivity_ViewBinding(final SetPersonalizedActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    // The description names both the field and the method because this single lookup serves both.
    view = Utils.findRequiredView(source, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
    target.qibPersonalizedAd = Utils.castView(view, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
    adView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its re-enable has
    // run, so a quick double tap toggles the setting only once.
    adView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
