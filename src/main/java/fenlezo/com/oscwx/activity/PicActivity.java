/*
 * Shows the pictures of one folder in a three-column grid, lets the user open one in a full-screen
 * preview, and adds new ones through a media picker. init reads the folder name from the "title"
 * extra, builds the grid, adapter, picker launcher and click handlers, then loads the folder's
 * rows from LitePal. Picked files are copied into the app pictures path and each is saved as a
 * PictureModel row tagged with the folder name. onPickResult does not refresh the adapter itself:
 * new rows appear when loadPictures next runs, as it does in onResume.
 */
package fenlezo.com.oscwx.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenlezo.com.oscwx.App;
import adapter.PictureAdapter;
import fenlezo.com.oscwx.base.BaseActivity;
import fenlezo.com.oscwx.decoration.GridSpacingDecoration;
import fenlezo.com.oscwx.entity.PictureModel;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileHelper;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParams;
import com.quexin.pickmedialib.PickMediaResult;
import com.qy.rishiji.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class PicActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private PictureAdapter adapter;
    private ActivityResultLauncher<PickMediaParams> resultLauncher;

    /**
     * Holds the rows from the latest loadPictures query and is handed straight to the adapter.
     */
    private List<PictureModel> pictures;
    /**
     * Taken from the "title" extra; it is both the bar title and the key that picture rows are
     * saved and queried under.
     */
    private String folderName;
    /**
     * Replaced by each accepted pick result.
     */
    private List<MediaModel> selectedItems;
    private List<String> pickedPaths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic;
    }

    @Override
    protected void init() {
        folderName = getIntent().getStringExtra("title");
        topBar.setTitle(folderName);
        list1.setLayoutManager(new GridLayoutManager(context, 3));
        // Both spacing arguments are 10dp turned into pixels for this screen's density, and the
        // column count matches the 3 given to the layout manager.
        list1.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new PictureAdapter();
        list1.setAdapter(adapter);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        // Must be registered before the Activity is started.
        resultLauncher = registerForActivityResult(new PickMediaContract(), result -> onPickResult(result));

        // Preview the clicked picture.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The outer field is named in full because the callback's own adapter parameter
                // shadows it.
                PictureModel model = PicActivity.this.adapter.getItem(position);
                ImagePreview preview = ImagePreview.getInstance();
                preview.setContext(PicActivity.this.activity);
                preview.setImage(model.getPicPath());
                preview.setShowCloseButton(true);
                preview.setShowIndicator(false);
                preview.start();

            }
        });
        topBar.addRightImageButton(R.mipmap.add_icon, R.id.topbar_right_btn).setOnClickListener(v -> onAddClick(v));
        // Rows are loaded before the empty view is set, so an empty folder shows empty_view.
        loadPictures();
        adapter.setEmptyView(R.layout.empty_view);
        // Because onResume also calls loadPictures, the folder is queried twice when the screen
        // first opens.
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * 跳转到选择图片页面，选择图片
     */
    private void onAddClick(View v) {
        PickMediaParams request = new PickMediaParams();
        request.pickImage();
        // Up to 10 images can be picked, and request code 1 is the value onPickResult checks
        // before acting.
        request.setMaxCount(10);
        request.setRequestCode(1);
        resultLauncher.launch(request);
    }

    /**
     * Acts only when result.isPicked() is true and result.getRequestCode() equals 1; any other
     * result leaves the album unchanged. Each picked item is copied under the app pictures path and
     * saved as a kind 1 row of the current folder.
     */
    private void onPickResult(PickMediaResult result) {
        if (result.isPicked() && result.getRequestCode() == 1) {
            selectedItems = result.getResultData();
            // An empty selection skips the loop, so nothing is saved and setResult is not called.
            if (selectedItems.size() > 0) {
                for (MediaModel item : selectedItems) {
                    PictureModel model = new PictureModel();
                    String path = item.getPath();
                    // For a path such as /sdcard/DCIM/a.jpg, lastIndexOf finds the last slash and
                    // the substring keeps it, giving "/a.jpg", which is appended to the pictures
                    // path as the file name.
                    String fileName = path.contains("/")?path.substring(path.lastIndexOf("/")):"";
                    // 将图片保存到自己的目录下
                    FileHelper.copyFile(item.getPath(), App.getInstance().getPicturesPath()+fileName);
                    // The cache copy is deleted only after copyFile has used it as the source.
                    FileHelper.deleteCacheCopy(item.getPath());
                    pickedPaths.add(item.getPath());
                    model.setFolderName(folderName);
                    // The saved path is built the same way as the copy target, so the row points
                    // at the copied file rather than the picked original.
                    model.setPicPath(App.getInstance().getPicturesPath()+fileName);
                    model.setKind(1);
                    model.save();
                    // Calling it inside the loop still leaves one RESULT_OK once at least one
                    // picture has been saved.
                    setResult(RESULT_OK);
                }
            }
        }
    }

    /**
     * 加载当前相册的照片
     */
    private void loadPictures() {
        // The folder name is bound to the placeholder, so only rows whose folderName matches
        // exactly are returned.
        pictures = LitePal.where("folderName=?", folderName).find(PictureModel.class);
        adapter.setList(pictures);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes the grid pick up rows saved while another screen was on top,
        // including ones from the picker.
        loadPictures();
    }
}
