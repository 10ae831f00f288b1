/*
 * Lists saved LogModel records from LitePal, newest first, and lets the user add a record, open
 * one, or delete one. Tap and add only record a pending action code and call requestReady; onReady
 * then posts handlePendingAction, which starts LogActivity for that action and resets the state. A
 * long press asks for confirmation, then deletes the row from both the database and the adapter.
 * The list is reloaded on every onResume, so changes made in LogActivity appear on return.
 */
package fenlezo.com.oscwx.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenlezo.com.oscwx.activity.LogActivity;
import adapter.LogAdapter;
import fenlezo.com.oscwx.base.BaseFragment;
import fenlezo.com.oscwx.entity.LogModel;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qy.rishiji.R;

import java.util.List;

import org.litepal.LitePal;

public class LogFragment extends BaseFragment {

    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;
    @BindView(R.id.rv)
    RecyclerView rv;

    private List<LogModel> logs;
    private LogAdapter adapter;

    // 记录点击情况
    private LogModel selectedLog;
    /**
     * -1 means nothing pending, 0 means add a new record, 1 means open selectedLog.
     */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log;
    }

    @Override
    protected void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));// 设置样式
        adapter = new LogAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onLogItemClick(adapter, view, position));
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog's listeners run later, after the user chooses, and use the position
                // captured from this long press.
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("Tip：")
                        .setMessage("确定要删除该条成长记录吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // 删除数据库
                                LitePal.delete(LogModel.class, LogFragment.this.adapter.getItem(position).getId());
                                // 删除视图
                                LogFragment.this.adapter.removeAt(position);
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .show();
                // Returning true consumes the long press, so the same touch does not also count as
                // a normal item click.
                return true;
            }
        });
        qibAdd.setOnClickListener(v -> onAddClick(v));
        loadLogs();
        // Set after the first load; the adapter shows this layout whenever its list is empty.
        adapter.setEmptyView(R.layout.empty_view);
    }

    private void onAddClick(View v) {
        pendingAction = 0;
        requestReady();
    }

    private void onLogItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingAction = 1;
        selectedLog = this.adapter.getItem(position);
        requestReady();
    }

    private void loadLogs() {
        // Sorting by descending id puts the most recently inserted record first.
        logs = LitePal.order("id desc").find(LogModel.class);
        adapter.setList(logs);
    }

    @Override
    protected void onReady() {
        rv.post(() -> handlePendingAction());
    }

    private void handlePendingAction() {
        // Any code other than 0 or 1 matches no case and does nothing. Both fields are reset
        // afterwards in every case, so one tap leads to at most one navigation.
        if (pendingAction != -1) {
            switch (pendingAction) {
                case 0:
                    startActivity(new Intent(context, LogActivity.class));
                    break;
                case 1:
                    LogActivity.start(context, selectedLog, 1);
                    break;
            }
        }
        selectedLog = null;
        pendingAction = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads so records added, edited, or deleted elsewhere show when the fragment comes
        // back; on first display this repeats the load done in initViews.
        loadLogs();
    }
}
