package fenlezo.com.oscwx.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import fenlezo.com.oscwx.common.AdManager;
import fenlezo.com.oscwx.common.AppConfig;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The page every tab stands on: its layout from getLayoutId(), the views bound through its
 * ButterKnife binding, then initViews() and initData(). It holds the feed ad slot and the ad gate.
 */
public abstract class BaseFragment extends Fragment {
    protected ActivityDialogHost activity;
    protected Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (ActivityDialogHost) getActivity();
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected void loadFeed(FrameLayout feedView) {
        if (!AppConfig.adDisabled) {
            AdManager.getInstance().showFeed(activity, feedView);
        }
    }

    /** The ad gate: onReady() runs once the ad is over, or at once when there is none. */
    protected void requestReady() {
        if (AppConfig.adDisabled) {
            getView().post(this::onReady);
        } else {
            AdManager.getInstance().showInterstitial(activity, this::onReady);
        }
    }

    protected void onReady() {
    }

    protected void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    protected void hideLoading() {
        activity.hideLoading();
    }
}
