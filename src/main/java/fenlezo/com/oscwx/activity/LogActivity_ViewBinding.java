/*
 * Fills LogActivity's seven view fields by finding each required view by id in the given source
 * and casting it to the field's type; the quoted field name is what Butterknife's error reports if
 * a view is absent or of another type.
 */
package fenlezo.com.oscwx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;

public class LogActivity_ViewBinding implements Unbinder {
    /**
     * The activity's fields are package-visible, which lets this class in the same package assign
     * them directly.
     */
    public LogActivity_ViewBinding(LogActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'et_title'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'et_content'", EditText.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.et_weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'et_weather'", EditText.class);
    }

    /**
     * Nothing is undone here; the activity's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
