/*
 * Offers six expense-type buttons; each click maps the button id to a type label, stores it and
 * calls requestReady. When onReady runs, its posted task starts AccountActivity with that label
 * under the "type" extra and then clears it, so each label is used for at most one launch.
 */
package fenlezo.com.oscwx.fragment;

import android.content.Intent;
import android.view.View;

import fenlezo.com.oscwx.activity.AccountActivity;
import fenlezo.com.oscwx.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qy.rishiji.R;

public class PayFragment extends BaseFragment {

    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;

    /**
     * Null until a button is clicked, and null again once onReady has used it.
     */
    private String selectedType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib1:
                selectedType = "猫粮";
                break;
            case R.id.qib2:
                selectedType = "猫砂";
                break;
            case R.id.qib3:
                selectedType = "生活";
                break;
            case R.id.qib4:
                selectedType = "疫苗";
                break;
            case R.id.qib5:
                selectedType = "绝育";
                break;
            case R.id.qib6:
                selectedType = "其它";
                break;
        }
        requestReady();
    }

    @Override
    protected void onReady() {
        qib1.post(new Runnable() {
            @Override
            public void run() {
                // A null type means onReady arrived without a button click, so no screen opens.
                if (selectedType != null) {
                    Intent intent = new Intent(context, AccountActivity.class);
                    intent.putExtra("type", selectedType);
                    startActivity(intent);
                }
                selectedType = null;
            }
        });
    }
}
