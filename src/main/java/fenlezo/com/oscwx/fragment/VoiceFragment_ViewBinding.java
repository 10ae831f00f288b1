/*
 * Butter Knife binding for VoiceFragment. It fills the image, the switcher label and both grids
 * from the inflated layout and routes switcher clicks to onClick. unbind clears them and throws if
 * called twice.
 */
package fenlezo.com.oscwx.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import fenlezo.com.oscwx.view.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qy.rishiji.R;

public class VoiceFragment_ViewBinding implements Unbinder {
  private VoiceFragment target;

  private View viewSwitcher;

  public VoiceFragment_ViewBinding(final VoiceFragment target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The switcher is cast to the app's own TextView type, not the Android widget, so a view of
    // another type throws at bind time.
    view = Utils.findRequiredView(source, R.id.qib_switcher, "field 'qibSwitcher' and method 'onClick'");
    target.qibSwitcher = Utils.castView(view, R.id.qib_switcher, "field 'qibSwitcher'", TextView.class);
    viewSwitcher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvDog = Utils.findRequiredViewAsType(source, R.id.rv_dog, "field 'rvDog'", RecyclerView.class);
    target.rvCat = Utils.findRequiredViewAsType(source, R.id.rv_cat, "field 'rvCat'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.qibSwitcher = null;
    target.rvDog = null;
    target.rvCat = null;

    // Only the switcher had a listener, so it is the only view detached here.
    viewSwitcher.setOnClickListener(null);
    viewSwitcher = null;
  }
}
