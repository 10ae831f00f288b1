/*
 * Edits one pet log record, either creating a new one or updating a stored one, chosen by the type
 * extra that start puts in the intent (1 edits the passed model, 0 creates). In edit mode init
 * fills the fields from the model. It also registers the photo picker and shows the current time.
 * The add image opens the picker, whose result replaces imagePath and the preview. Saving reads
 * the three text fields, then either inserts a LogModel through LitePal or updates the stored row
 * by id, and closes the screen.
 */
package fenlezo.com.oscwx.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import fenlezo.com.oscwx.base.BaseActivity;
import fenlezo.com.oscwx.entity.LogModel;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParams;
import com.quexin.pickmedialib.PickMediaResult;
import com.qy.rishiji.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.litepal.LitePal;

public class LogActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.weather)
    EditText et_weather;

    /**
     * Launcher for the media picker; onAddImageClick launches it and onPhotoPicked receives its
     * result.
     */
    private ActivityResultLauncher<PickMediaParams> photoPicker;
    /**
     * Image path saved with the record: starts as the edited model's image, is replaced by a pick,
     * and stays null when a new record gets no image.
     */
    private String imagePath;
    private int type;
    /**
     * Id of the row being edited, taken from the passed model; the update in saveRecord targets
     * it.
     */
    private long modelId;
    private LogModel model;
    private String title;
    private String content;
    private String weather;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    /**
     * Opens the editor; type 1 edits model and 0 creates a new record. The model travels as a
     * serializable extra, and init reads it back only in edit mode.
     */
    public static void start(Context context, LogModel model, int type) {
        Intent i = new Intent(context, LogActivity.class);
        i.putExtra("type", type);
        i.putExtra("model", model);
        context.startActivity(i);
    }

    @Override
    protected void init() {
        topBar.setTitle("宠物记录事项编辑");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        topBar.addRightTextButton("保存记录", R.id.topbar_right_btn).setOnClickListener(v -> onSaveClick(v));

        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            //编辑
            model = (LogModel) getIntent().getSerializableExtra("model");
            modelId = model.getId();
            et_title.setText(model.getTitle());
            et_content.setText(model.getContent());
            et_weather.setText(model.getWeather());
            imagePath = model.getImg();
            // Preloads the stored image into the add button, so saving without a new pick keeps
            // the same path.
            Glide.with(host).load(imagePath).into(add);
        }

        // Registered here, before the listener that launches it is attached, so a tap always finds
        // a ready launcher.
        photoPicker = registerForActivityResult(new PickMediaContract(), result -> {
            onPhotoPicked(result);
        });
        add.setOnClickListener(v -> {
            onAddImageClick(v);
        });
        // The label shows when the screen opened; a new record's stored date is taken separately
        // at save time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss");
        time.setText(format.format(System.currentTimeMillis()));

        ViewGroup fl = findViewById(R.id.bannerView2);
        showBanner(bannerView, fl);

    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSaveClick(View v) {
        saveRecord();
    }

    private void onPhotoPicked(PickMediaResult result) {
        if (result.isPicked()) {
            // The picker is limited to one image, so the first result is the only one.
            imagePath = result.getResultData().get(0).getPath();
            Glide.with(host).load(imagePath).into(add);
        }
    }

    private void onAddImageClick(View v) {
        PickMediaParams params = new PickMediaParams();
        params.pickImage();
        params.setMaxCount(1);
        photoPicker.launch(params);
    }

    private void saveRecord() {
        title = et_title.getText().toString();
        content = et_content.getText().toString();
        weather = et_weather.getText().toString();
        // A record is kept when the title or the content has any non-blank text; weather alone
        // does not count. Example: title "  " with empty content shows the tip and the screen
        // stays open.
        if (!content.trim().isEmpty() || !title.trim().isEmpty()) {
            Date date = new Date();
            // Type 0 inserts a new row with the save time as its date; any other type updates the
            // row at modelId.
            if (type == 0) {
                LogModel model = new LogModel();
                model.setImg(imagePath);
                model.setDate(date);
                model.setTitle(title);
                model.setContent(content);
                model.setWeather(weather);
                model.save();
            } else {
                // The update writes content, title, weather and img. The stored date keeps its
                // value.
                ContentValues values = new ContentValues();
                values.put("content", content);
                values.put("title", title);
                values.put("weather", weather);
                values.put("img", imagePath);
                //根据id更新
                LitePal.update(LogModel.class, values, modelId);
            }
            // Closes only after a save; the blank case leaves the screen open for more input.
            finish();
        } else {
            showTip(topBar, "请输入内容！");
        }
    }
}
