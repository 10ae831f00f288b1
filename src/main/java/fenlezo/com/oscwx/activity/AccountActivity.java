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
import com.qmuiteam.qmui.widget.dialog.b;
import com.quexin.pickmedialib.l_2;
import com.quexin.pickmedialib.r;
import com.quexin.pickmedialib.s;
import com.qy.rishiji.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Lists the stored accounts of one type, taken from the "type" intent extra, and lets the user add
 * or delete them.
 */
public class AccountActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.add)
    QMUIAlphaImageButton add;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private String type;

    private AccountAdapter adapter;

    public List<AccountModel> accounts;

    private ActivityResultLauncher<s> resultLauncher;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void init() {
        // The same value serves as the bar title and as the database filter in loadAccounts.
        type = getIntent().getStringExtra("type");
        topBar.setTitle(type);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AccountAdapter();
        rv.setAdapter(adapter);
        adapter.z0((quickAdapter, view, position) -> showDeleteDialog(quickAdapter, view, position));
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // stays in init and not in a click handler.
        resultLauncher = registerForActivityResult(new r(), result -> {
            // Picked media paths are posted on EventBus, and result.b() travels with them
            // unchanged.
            if (result.d()) {
                List<String> strings = new ArrayList<>();
                for (l_2 media : result.c()) {
                    strings.add(media.r());
                }
                Log.d("TAG", "strings : " + strings.size());
                EventBus.getDefault().post(new UpdateImageEvent(strings, result.b()));
            }
        });
        add.setOnClickListener(this::showAddDialog);
        loadAccounts();
        adapter.p0(R.layout.empty_view);
    }

    /**
     * Reloads the whole list from the database. Runs at start and on every UpdateEvent.
     */
    private void loadAccounts() {
        accounts = LitePal.where("type=?", type).find(AccountModel.class);
        adapter.s0(accounts);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void showAddDialog(View view) {
        DialogAdd dialogAdd = new DialogAdd(activity, type);
        dialogAdd.setmImgListener(new DialogAdd.ImgListener() {
            // This type parameter shadows the activity's field. It is the value the dialog hands
            // back, and it goes into the media request.
            @Override
            public void onClick(int type) {
                s request = new s();
                request.v();
                request.w(type);
                resultLauncher.launch(request);
            }
        }).show();
    }


    /**
     * Returns false, and only opens the dialog. On confirm, the database row is deleted by id
     * first, then the adapter item at the same position.
     */
    private boolean showDeleteDialog(com.chad.library.a.a.a quickAdapter, View view, int position) {
        b.a builder = new b.a(activity);
        builder.C("确定要删除吗？");
        builder.c("取消", new com.qmuiteam.qmui.widget.dialog.c_2.b() {
            @Override
            public void a(b dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.b(0, "删除", 2, new com.qmuiteam.qmui.widget.dialog.c_2.b() {
            @Override
            public void a(b dialog, int index) {
                LitePal.delete(AccountModel.class, AccountActivity.this.adapter.b0(position).getId());
                AccountActivity.this.adapter.o0(position);
                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        ((b.a) builder).w();
        return false;
    }

    /**
     * Runs on the main thread so the adapter can be updated directly. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(UpdateEvent updateEvent) {
        if (updateEvent != null) {
            loadAccounts();
        }
    }
}
