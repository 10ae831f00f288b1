/*
 * Shows a captured bitmap kept in the static ResourceHelper.bitmap and offers cancel, save and
 * share. If no bitmap is waiting, a toast reports failure and the screen closes. Cancel recycles
 * and clears the shared bitmap. Save and share both need a storage permission and otherwise offer
 * a dialog that requests it; when granted they write the bitmap through ImageSaver, and share also
 * passes the written path to DirUtils. A flag shared by the save and share listeners lets save
 * skip a second write after a share.
 */
package fenlezo.com.oscwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import fenlezo.com.oscwx.ViewIds;
import fenlezo.com.oscwx.base.BaseActivity;
import fenlezo.com.oscwx.data.DirUtils;
import fenlezo.com.oscwx.data.ImageSaver;
import fenlezo.com.oscwx.data.ResourceHelper;
import fenlezo.com.oscwx.base.ActivityDialogHost;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qy.rishiji.R;

import lib.permission.core.PermissionChecker;

import java.util.HashMap;

public final class PhotoActivity extends BaseActivity {
    /**
     * Lazily created map from view id to the view found for it, used by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Exposes the inherited host to the anonymous listeners, which build dialogs and request
     * permissions on it.
     */
    public static final ActivityDialogHost getHost(PhotoActivity activity) {
        return activity.host;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    /**
     * Looks the id up once with findViewById and caches the result; a later call with the same id
     * returns the stored view. A null result is stored too, but reads back as null, so that id is
     * searched again next time.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    protected void init() {
        // Nothing was handed over, so there is nothing to show or save.
        if (ResourceHelper.bitmap == null) {
            Toast.makeText(this, "拍摄失败！", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            ((ImageView) findCachedView(ViewIds.image)).setImageBitmap(ResourceHelper.bitmap);
            ((QMUIAlphaTextView) findCachedView(ViewIds.cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    try {
                        // Frees the pixels and clears the static field so no later screen finds a
                        // recycled bitmap; any exception is printed and the activity still closes.
                        ResourceHelper.bitmap.recycle();
                        ResourceHelper.bitmap = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    PhotoActivity.this.finish();
                }
            });
            // becomes true once the image has been saved for sharing
            final boolean[] shared = {false};
            ((QMUIAlphaTextView) findCachedView(ViewIds.save)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // After a share the image is already on disk, so save goes straight to the
                    // success toast.
                    if (!shared[0]) {
                        if (!PermissionChecker.isGranted(PhotoActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE") && !PermissionChecker.isGranted(PhotoActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(PhotoActivity.getHost(PhotoActivity.this));
                            builder.setTitle("标题");
                            builder.setMessage("未授予储存权限，无法保存，是否去授权？");
                            builder.addAction("取消", CancelDialogListener.INSTANCE);
                            builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public final void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    PermissionChecker.requestPermission(PhotoActivity.getHost(PhotoActivity.this));
                                }
                            });
                            builder.show();
                            // Without permission, the dialog replaces the success message and the
                            // screen stays open.
                            return;
                        } else {
                            // The returned path is not needed for a plain save.
                            ImageSaver.saveBitmap(PhotoActivity.this, ResourceHelper.bitmap);
                        }
                    }

                    Toast.makeText(PhotoActivity.this, "保存成功~", Toast.LENGTH_SHORT).show();
                    PhotoActivity.this.finish();
                }
            });
            ((QMUIAlphaTextView) findCachedView(ViewIds.share)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (!PermissionChecker.isGranted(PhotoActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE") && !PermissionChecker.isGranted(PhotoActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(PhotoActivity.getHost(PhotoActivity.this));
                        builder.setTitle("标题");
                        builder.setMessage("未授予储存权限，无法分享，是否去授权？");
                        builder.addAction("取消", DismissDialogListener.INSTANCE);
                        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public final void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                PermissionChecker.requestPermission(PhotoActivity.getHost(PhotoActivity.this));
                            }
                        });
                        builder.show();
                    } else {
                        // Set before writing, so a later tap on save skips its own write.
                        shared[0] = true;
                        // The file written here is what gets shared, by its path.
                        String path = ImageSaver.saveBitmap(PhotoActivity.this, ResourceHelper.bitmap);
                        DirUtils.shareImage(PhotoActivity.this, path);
                    }
                }
            });
            FrameLayout banner = (FrameLayout) findCachedView(ViewIds.bannerView);
            ViewGroup bannerContainer = (ViewGroup) findViewById(R.id.bannerView2);
            this.showBanner(banner, bannerContainer);
        }
    }
}
