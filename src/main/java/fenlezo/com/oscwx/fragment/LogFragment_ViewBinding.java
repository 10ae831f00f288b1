package fenlezo.com.oscwx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qy.rishiji.R;

public class LogFragment_ViewBinding implements Unbinder {
  /**
   * Writes qibAdd and rv directly, so both must stay non-private and their ids must exist in the
   * bound layout.
   */
  public LogFragment_ViewBinding(LogFragment target, View source) {
    target.qibAdd = c_2.c(source, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
    target.rv = c_2.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }
}
