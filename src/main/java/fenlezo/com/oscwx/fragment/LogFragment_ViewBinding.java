/*
 * Looks up LogFragment's add button and list view by id, throwing if either is missing or of the
 * wrong type. unbind is empty because the binding attaches no listeners.
 */
package fenlezo.com.oscwx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qy.rishiji.R;

public class LogFragment_ViewBinding implements Unbinder {
  public LogFragment_ViewBinding(LogFragment target, View source) {
    target.qibAdd = Utils.findRequiredViewAsType(source, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
