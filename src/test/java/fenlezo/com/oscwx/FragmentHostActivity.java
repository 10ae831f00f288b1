package fenlezo.com.oscwx;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import fenlezo.com.oscwx.base.ActivityDialogHost;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test host for a single tab page, as MainActivity's pager hosts it.
 */
public class FragmentHostActivity extends ActivityDialogHost {
    public static final int CONTAINER = 0x7f0f0001;

    @Override
    protected int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void init() {
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
    }

    /** Starts a host showing the fragment, resumed, with its views laid out. */
    public static <T extends Fragment> T show(T fragment) {
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(CONTAINER, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }
}
