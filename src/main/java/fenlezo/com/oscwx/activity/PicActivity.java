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

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.j_2;
import com.quexin.pickmedialib.l_2;
import com.quexin.pickmedialib.r;
import com.quexin.pickmedialib.s;
import com.quexin.pickmedialib.t;
import com.qy.rishiji.R;

import g.e.a.p.f_2;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Grid of one album's pictures; the right bar button picks more pictures into it.
 */
public class PicActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private PictureAdapter adapter;
    private ActivityResultLauncher<s> resultLauncher;

    private List<PictureModel> pictures;
    private String folderName;
    private List<l_2> selectedItems;
    private List<String> pickedPaths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic;
    }

    @Override
    protected void init() {
        // The "title" extra is both the bar title and the album key used to filter and tag rows.
        folderName = getIntent().getStringExtra("title");
        topBar.setTitle(folderName);
        list1.setLayoutManager(new GridLayoutManager(context, 3));
        // Its first argument must stay equal to the GridLayoutManager span of 3 above.
        list1.k(new GridSpacingDecoration(3, f_2.a(context, 10), f_2.a(context, 10)));
        adapter = new PictureAdapter();
        list1.setAdapter(adapter);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        // Must be registered before the Activity is started.
        resultLauncher = registerForActivityResult(new r(), result -> onPickResult(result));

        // Preview the clicked picture.
        adapter.x0(new com.chad.library.a.a.c.d_2() {
            @Override
            public void c(com.chad.library.a.a.a<?, ?> adapter, View view, int position) {
                PictureModel model = (PictureModel) PicActivity.this.adapter.b0(position);
                f.a.a.a.a preview = f.a.a.a.a.l();
                preview.F(PicActivity.this.activity);
                preview.G(model.getPicPath());
                preview.H(true);
                preview.I(false);
                preview.J();

            }
        });
        topBar.addRightImageButton(R.mipmap.add_icon, R.id.topbar_right_btn).setOnClickListener(v -> onAddClick(v));
        loadPictures();
        adapter.p0(R.layout.empty_view);
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * 跳转到选择图片页面，选择图片
     */
    private void onAddClick(View v) {
        s request = new s();
        request.v();
        request.t(10);
        request.w(1);
        resultLauncher.launch(request);
    }

    /**
     * Acts only when result.d() is true and result.b() equals 1; any other result leaves the album
     * unchanged. Each picked item is copied under the app pictures path and saved as a kind 1 row
     * of the current folder.
     */
    private void onPickResult(t result) {
        if (result.d() && result.b() == 1) {
            selectedItems = result.c();
            if (selectedItems.size() > 0) {
                for (l_2 item : selectedItems) {
                    PictureModel model = new PictureModel();
                    String path = item.r();
                    // Keeps the leading slash, so "/sdcard/DCIM/a.jpg" gives "/a.jpg" and the
                    // pictures path plus fileName joins with one separator. A path without "/"
                    // gives "", and the target is then the pictures directory path itself.
                    String fileName = path.contains("/")?path.substring(path.lastIndexOf("/")):"";
                    // 将图片保存到自己的目录下
                    j_2.b(item.r(), App.getInstance().getPicturesPath()+fileName);
                    j_2.c(item.r());
                    pickedPaths.add(item.r());
                    model.setFolderName(folderName);
                    model.setPicPath(App.getInstance().getPicturesPath()+fileName);
                    model.setKind(1);
                    model.save();
                    // Runs once per saved item, so the caller sees RESULT_OK only if at least one
                    // row was saved.
                    setResult(RESULT_OK);
                }
            }
        }
    }

    /**
     * 加载当前相册的照片
     */
    private void loadPictures() {
        // Exact match on folderName; each call replaces the adapter's whole list.
        pictures = LitePal.where("folderName=?", folderName).find(PictureModel.class);
        adapter.s0(pictures);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Activity results arrive before onResume, so this reload shows the rows just saved in
        // onPickResult.
        loadPictures();
    }
}
