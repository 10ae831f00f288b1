/*
 * Shows the media files found under the app's movies path in a two-column grid and plays a tapped
 * one in SimplePlayer. Loading needs storage access: checkPermissionAndLoad either turns the empty
 * view into a permission prompt or shows it while MediaLoader scans. The loader's callback fills
 * the adapter and updates the empty view. After a permission request, onRequestPermissionsResult
 * runs the same check again.
 */
package fenlezo.com.oscwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenlezo.com.oscwx.App;
import adapter.VideoAdapter;
import fenlezo.com.oscwx.base.BaseActivity;
import fenlezo.com.oscwx.decoration.GridSpacingDecoration;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaLoader;
import com.quexin.pickmedialib.MediaModel;
import com.qy.rishiji.R;

import lib.permission.core.PermissionChecker;

import java.util.ArrayList;

public class MyWorkActivity extends BaseActivity {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.empty_view)
    QMUIEmptyView empty_view;

    private VideoAdapter adapter;
    private MediaModel selectedMedia;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_work;
    }

    @Override
    protected void init() {
        topBar.setTitle("全部作品");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        list1.setLayoutManager(new GridLayoutManager(context, 2));
        // Span count 2 matches the grid; both spacings are dp converted to pixels.
        list1.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(
                context, 16), QMUIDisplayHelper.dp2px(context, 12)));
        adapter = new VideoAdapter(null);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            onItemClick(quickAdapter, view, position);
        });

        checkPermissionAndLoad();

        ViewGroup fl = findViewById(R.id.bannerView2);
        showBanner(bannerView, fl);

    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedMedia = this.adapter.getItem(position);
        // Hands the tapped file's name and path to SimplePlayer.
        SimplePlayer.start(context, selectedMedia.getName(), selectedMedia.getPath());
    }


    private void checkPermissionAndLoad() {
        // Either permission is enough to load; only when both are missing does the empty view
        // become a prompt.
        if (!PermissionChecker.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE")
                && !PermissionChecker.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            empty_view.setTitleText("未授权，点击获取存储权限");
            empty_view.setOnClickListener(v -> {
                onPermissionClick(v);
            });
        } else {
            // Shown while the scan runs; updateEmptyState later hides it or changes its text.
            empty_view.show();

            MediaLoader.loadMedia(host, App.getInstance().getMoviesPath(), new MediaLoader.Callback() {
                @Override
                public void onLoaded(ArrayList<MediaModel> list) {
                    adapter.setList(list);
                    updateEmptyState();
                }

            });
        }
    }

    private void onPermissionClick(View v) {
        PermissionChecker.requestPermission(this);
    }

    /**
     * The answer to the empty view's request: a grant loads the list at once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        checkPermissionAndLoad();
    }


    /**
     * Turns off the loading spinner, then hides the view when any item loaded, or leaves it
     * visible with the empty message.
     */
    private void updateEmptyState() {
        empty_view.setLoadingShowing(false);
        if (adapter.getItemCount() > 0) {
            empty_view.hide();
        } else {
            empty_view.setTitleText("还没有我的作品，开始创作吧~");
        }
    }
}
