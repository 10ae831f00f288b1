package fenlezo.com.oscwx.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * The screen every activity stands on: its layout from getLayoutId(), the views bound through its
 * ButterKnife binding, then init(). It hosts the loading dialog and the short tips.
 */
public abstract class ActivityDialogHost extends AppCompatActivity {
    private static final long TIP_DURATION = 1500;

    protected ActivityDialogHost activity;
    protected Context context;
    protected ActivityDialogHost host;

    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        host = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    public void showLoading(String message) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** A short tip over the screen, closed again from the given view after a moment. */
    protected void showTip(View view, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(message)
                .create();
        tip.show();
        view.postDelayed(tip::dismiss, TIP_DURATION);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
