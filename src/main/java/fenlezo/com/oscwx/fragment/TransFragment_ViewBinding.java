/*
 * Butter Knife binding for TransFragment. It stores three labels and the play button in the
 * fragment's fields and sends clicks on the play button and both record buttons to onClick. unbind
 * reverses this and may run only once.
 */
package fenlezo.com.oscwx.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qy.rishiji.R;

public class TransFragment_ViewBinding implements Unbinder {
  private TransFragment target;

  private View viewPlay;

  private View viewPersonRecord;

  private View viewCatRecord;

  public TransFragment_ViewBinding(final TransFragment target, View source) {
    this.target = target;

    View view;
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    // The play button is both a field and a click target, so it is looked up once and cast to
    // QMUIAlphaImageButton, where a wrong view type throws. It is then kept as viewPlay for
    // unbind.
    view = Utils.findRequiredView(source, R.id.qib_play, "field 'qibPlay' and method 'onClick'");
    target.qibPlay = Utils.castView(view, R.id.qib_play, "field 'qibPlay'", QMUIAlphaImageButton.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tv_cat, "field 'tvCat'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // The record buttons have no field in the fragment, so only their view references are kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.qib_person_record, "method 'onClick'");
    viewPersonRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_cat_record, "method 'onClick'");
    viewCatRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TransFragment target = this.target;
    // A second call throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPerson = null;
    target.qibPlay = null;
    target.tvCat = null;
    target.tvResult = null;

    // Removing the listeners stops destroyed views from calling onClick on the fragment.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewPersonRecord.setOnClickListener(null);
    viewPersonRecord = null;
    viewCatRecord.setOnClickListener(null);
    viewCatRecord = null;
  }
}
