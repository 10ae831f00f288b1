/*
 * Lists stored AccountModel records of one category, taken from the intent's "type" extra, with
 * add and delete. The add button opens DialogAdd, and its image request launches a media picker.
 * The picked paths go out on EventBus as an UpdateImageEvent. The screen subscribes to UpdateEvent
 * and reloads its list from LitePal whenever one arrives. A long press on a row asks for
 * confirmation, then deletes that record from both the database and the adapter.
 */
package fenlezo.com.oscwx.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AccountAdapter;
import fenlezo.com.oscwx.base.BaseActivity;
import fenlezo.com.oscwx.entity.AccountModel;
import fenlezo.com.oscwx.entity.UpdateEvent;
import fenlezo.com.oscwx.entity.UpdateImageEvent;
import fenlezo.com.oscwx.view.DialogAdd;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParams;
import com.qy.rishiji.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class AccountActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.add)
    QMUIAlphaImageButton add;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Category key: used as the title, as the LitePal filter value and as the argument passed to
     * DialogAdd.
     */
    private String type;

    private AccountAdapter adapter;

    public List<AccountModel> accounts;

    private ActivityResultLauncher<PickMediaParams> resultLauncher;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
        topBar.setTitle(type);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AccountAdapter();
        rv.setAdapter(adapter);
        // showDeleteDialog always returns false, so the long click is reported as not consumed.
        adapter.setOnItemLongClickListener((quickAdapter, view, position) -> showDeleteDialog(quickAdapter, view, position));
        // registerForActivityResult may only be called before the activity reaches the STARTED
        // state. That is why the launcher is registered here and not inside the click handler.
        resultLauncher = registerForActivityResult(new PickMediaContract(), result -> {
            // Picked media paths are posted on EventBus, and result.getRequestCode() travels with them
            // unchanged.
            if (result.isPicked()) {
                List<String> strings = new ArrayList<>();
                for (MediaModel media : result.getResultData()) {
                    strings.add(media.getPath());
                }
                Log.d("TAG", "strings : " + strings.size());
                EventBus.getDefault().post(new UpdateImageEvent(strings, result.getRequestCode()));
            }
        });
        add.setOnClickListener(this::showAddDialog);
        // refreshEvent below receives UpdateEvent only while the screen is registered.
        EventBus.getDefault().register(this);
        loadAccounts();
        // The empty view is set after the first load; the adapter shows it whenever its list is
        // empty.
        adapter.setEmptyView(R.layout.empty_view);
    }

    private void loadAccounts() {
        // Fetches only records whose type column equals this screen's type. The ? placeholder
        // takes the value as a bound argument. Example: type "bank" returns only rows stored with
        // type "bank".
        accounts = LitePal.where("type=?", type).find(AccountModel.class);
        adapter.setList(accounts);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void showAddDialog(View view) {
        DialogAdd dialogAdd = new DialogAdd(activity, type);
        dialogAdd.setmImgListener(new DialogAdd.ImgListener() {
            @Override
            public void onClick(int type) {
                PickMediaParams request = new PickMediaParams();
                request.pickImage();
                request.setRequestCode(type);
                resultLauncher.launch(request);
            }
        }).show();
    }


    private boolean showDeleteDialog(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("确定要删除吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // The item is read to get its id before removeAt shifts the list; reversed, the
                // wrong row's id would be deleted.
                LitePal.delete(AccountModel.class, AccountActivity.this.adapter.getItem(position).getId());
                AccountActivity.this.adapter.removeAt(position);
                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        ((QMUIDialog.MessageDialogBuilder) builder).show();
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(UpdateEvent updateEvent) {
        // Any non-null UpdateEvent triggers a full reload; the event's contents are not read.
        if (updateEvent != null) {
            loadAccounts();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering to, or keeping a
        // reference to, the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
