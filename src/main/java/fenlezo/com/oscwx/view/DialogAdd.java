/*
 * Shows a bottom-sheet form that builds one AccountModel of the given type from a name, count,
 * total, three dates and up to three pictures, and saves it when the add button is tapped.
 * onCreate inflates the layout, sends every view's clicks to onClick and registers with EventBus.
 * A tap on an image slot goes to the ImgListener with the slot index, and the UpdateImageEvent
 * that comes back through refreshEvent stores the first path and loads it into the views. After a
 * save the dialog closes and posts an UpdateEvent.
 */
package fenlezo.com.oscwx.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import fenlezo.com.oscwx.entity.AccountModel;
import fenlezo.com.oscwx.entity.UpdateEvent;
import fenlezo.com.oscwx.entity.UpdateImageEvent;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quexin.pickmedialib.PickMediaParams;
import com.qy.rishiji.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogAdd extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private android.widget.TextView add_cancel;
    private ImageButton add;
    private android.widget.TextView add_buyTime;
    private android.widget.TextView add_passTime;
    private android.widget.TextView add_expireTime;
    private android.widget.TextView add_name;
    private android.widget.TextView add_count;
    private android.widget.TextView add_total;
    private ImageView img1, img2, img3;
    /**
     * Read once at construction, so every date picker opens on the day this dialog was created,
     * not on an earlier choice.
     */
    private Calendar dateCalendar = Calendar.getInstance();
    private DatePickerDialog datePickerDialog;
    private View contentView;
    private String mType;
    private ActivityResultLauncher<PickMediaParams> pickerMedia;
    /**
     * One model per dialog: date picks and image events write into it as they arrive, and the add
     * button fills the remaining fields and saves this same instance.
     */
    private final AccountModel model = new AccountModel();
    /**
     * Must be set through setmImgListener before an image slot is tapped, since onClick calls it
     * directly.
     */
    private ImgListener mImgListener;

    public DialogAdd(Context context, String type) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        mType = type;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        add_cancel = (android.widget.TextView) contentView.findViewById(R.id.add_cancel);
        add = (ImageButton) contentView.findViewById(R.id.add);
        add_buyTime = (android.widget.TextView) contentView.findViewById(R.id.add_buyTime);
        add_passTime = (android.widget.TextView) contentView.findViewById(R.id.add_passTime);
        add_expireTime = (android.widget.TextView) contentView.findViewById(R.id.add_expireTime);
        add_name = (android.widget.TextView) contentView.findViewById(R.id.add_name);
        add_count = (android.widget.TextView) contentView.findViewById(R.id.add_count);
        add_total = (android.widget.TextView) contentView.findViewById(R.id.add_total);

        img1 = (ImageView) contentView.findViewById(R.id.img1);
        img2 = (ImageView) contentView.findViewById(R.id.img2);
        img3 = (ImageView) contentView.findViewById(R.id.img3);

        add_cancel.setOnClickListener(this);
        add.setOnClickListener(this);
        add_buyTime.setOnClickListener(this);
        add_passTime.setOnClickListener(this);
        add_expireTime.setOnClickListener(this);
        add_name.setOnClickListener(this);
        add_count.setOnClickListener(this);
        add_total.setOnClickListener(this);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
    }

    @OnClick
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.add:
                // Only the name is checked: a blank or whitespace-only name shows a short toast
                // and keeps the dialog open, while count and total are stored as typed, even if
                // empty.
                String itemName = add_name.getText().toString();
                String itemCacount = add_count.getText().toString();
                String itemTotal = add_total.getText().toString();
                if (!itemName.trim().isEmpty()) {
                    model.setName(itemName);
                    model.setCount(itemCacount);
                    model.setTotal(itemTotal);
                    model.setType(mType);
                    // Saving before dismiss and the post means a listener of UpdateEvent reloads
                    // data that already holds the new item.
                    model.save();
                    dismiss();
                    EventBus.getDefault().post(new UpdateEvent());

                } else
                    Toast.makeText(mContext, "物品名称不能为空", Toast.LENGTH_SHORT).show();
                break;
            case R.id.img1:
                // The slot index 0, 1 or 2 goes to the host, and refreshEvent later reads the same
                // index from the UpdateImageEvent to choose which image field to fill.
                mImgListener.onClick(0);
                break;
            case R.id.img2:
                mImgListener.onClick(1);
                break;
            case R.id.img3:
                mImgListener.onClick(2);
                break;
            case R.id.add_cancel:
                dismiss();
                break;
            case R.id.add_buyTime:
                datePickerDialog = new DatePickerDialog(getContext(), R.style.AlertDialogStyle, (view, year, month, dayOfMonth) ->
                {
                    // DatePickerDialog gives a zero-based month, hence the plus one: a picked
                    // month index 0 is written as 1 before 月, and the same text goes to both the
                    // view and the model.
                    add_buyTime.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                    model.setBuyTime(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                }, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH),
                        dateCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
                break;
            case R.id.add_passTime:
                datePickerDialog = new DatePickerDialog(getContext(), R.style.AlertDialogStyle, (view, year, month, dayOfMonth) ->
                {
                    add_passTime.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                    model.setPassTime(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                }, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH),
                        dateCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
                break;
            case R.id.add_expireTime:
                datePickerDialog = new DatePickerDialog(getContext(), R.style.AlertDialogStyle, (view, year, month, dayOfMonth) ->
                {
                    add_expireTime.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                    model.setExpireTime(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                }, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH),
                        dateCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the layout root's own size attributes are not applied;
        // show sets the window size instead.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add, null);
        setContentView(contentView);
        initView();
        // Registered here after the views exist, because refreshEvent loads pictures into img1 to
        // img3.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(UpdateImageEvent event) {
        Log.d("TAG", "dialog : " + event.getPaths().size());
        // An empty pick, such as a cancelled one, fills no slot.
        if (event.getPaths().isEmpty()) return;
        // Only the first picked path is used; a position outside 0 to 2 stores nothing but still
        // reloads the views below.
        switch (event.getPos()) {
            case 0:
                model.setImg1(event.getPaths().get(0));
                break;
            case 1:
                model.setImg2(event.getPaths().get(0));
                break;
            case 2:
                model.setImg3(event.getPaths().get(0));
                break;
        }

        if (event.getPaths().size() > 0) {
            // Every slot that already holds a path is reloaded, not just the one just picked, and
            // a slot with no path is left as it is.
            if (model.getImg1() != null)
                Glide.with(getContext()).load(model.getImg1()).placeholder(R.mipmap.ic_add_pic).into(img1);
            if (model.getImg2() != null)
                Glide.with(getContext()).load(model.getImg2()).placeholder(R.mipmap.ic_add_pic).into(img2);
            if (model.getImg3() != null)
                Glide.with(getContext()).load(model.getImg3()).placeholder(R.mipmap.ic_add_pic).into(img3);
        }


    }

    public DialogAdd setmImgListener(ImgListener mImgListener) {
        this.mImgListener = mImgListener;
        return this;
    }

    @Override
    public void show() {
        // The window is changed after super.show(), which on the first call has run onCreate and
        // set the content; the dialog becomes a full-width sheet at the bottom, only as tall as
        // its content, with no decor padding.
        super.show();

        final Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wl);
    }

    /**
     * A closed dialog stops taking picked images, so it does not load into the views of a screen
     * that is gone.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public interface ImgListener {

        /**
         * Receives the tapped slot index, 0 to 2 matching img1 to img3.
         */
        void onClick(int pos);
    }
}
