/*
 * Wires PayFragment to its layout: qib1 is assigned to the fragment's field, and all six buttons
 * get a click listener that forwards to PayFragment.onClick. The views are kept in fields so
 * unbind can detach the listeners and drop the references. unbind may run only once per binding.
 */
package fenlezo.com.oscwx.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qy.rishiji.R;

public class PayFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already undone.
   */
  private PayFragment target;

  private View qib1View;

  private View qib2View;

  private View qib3View;

  private View qib4View;

  private View qib5View;

  private View qib6View;

  public PayFragment_ViewBinding(PayFragment target, View source) {
    this.target = target;

    View view;
    // qib1 is both a bound field and a click source, so it is found once and then cast; the other
    // five are click sources only.
    view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
    target.qib1 = Utils.castView(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
    qib1View = view;
    // ButterKnife's DebouncingOnClickListener drops a rapid repeat click, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found only so the listener can be attached, so there is no cast or field assignment.
    view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
    qib2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib3, "method 'onClick'");
    qib3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib4, "method 'onClick'");
    qib4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib5, "method 'onClick'");
    qib5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib6, "method 'onClick'");
    qib6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the bound field and detaches the six listeners when the fragment's view goes.
   */
  @Override
  public void unbind() {
    PayFragment target = this.target;
    // A second call finds target already null and throws here, before touching the view fields
    // that were cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so the binding counts as undone from this point on.
    this.target = null;

    target.qib1 = null;

    qib1View.setOnClickListener(null);
    qib1View = null;
    qib2View.setOnClickListener(null);
    qib2View = null;
    qib3View.setOnClickListener(null);
    qib3View = null;
    qib4View.setOnClickListener(null);
    qib4View = null;
    qib5View.setOnClickListener(null);
    qib5View = null;
    qib6View.setOnClickListener(null);
    qib6View = null;
  }
}
