/*
 * Looks up AccountActivity's list, add button and top bar by id and assigns them to its fields. A
 * missing or mistyped view makes findRequiredViewAsType throw. No click listeners are bound here,
 * and unbind leaves the fields set.
 */
package fenlezo.com.oscwx.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;

public class AccountActivity_ViewBinding implements Unbinder {
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", QMUIAlphaImageButton.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
