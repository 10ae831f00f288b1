/*
 * Lets the user browse cat and dog sound grids and plays the picked sound from assets. initData
 * fills two three-column grids from JSON assets. Tapping an item stores it in selectedVoice and
 * calls requestReady, and onReady then plays it. A popup built on first use switches which grid is
 * visible and swaps the header image. One MediaPlayer is reused for every sound and released in
 * onDestroy.
 */
package fenlezo.com.oscwx.fragment;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StringListAdapter;
import adapter.VoiceCatAdapter;
import adapter.VoiceDogAdapter;
import fenlezo.com.oscwx.base.BaseFragment;
import fenlezo.com.oscwx.data.JsonLoader;
import fenlezo.com.oscwx.decoration.GridSpacingDecoration;
import fenlezo.com.oscwx.entity.VoiceModel;
import fenlezo.com.oscwx.view.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qy.rishiji.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class VoiceFragment extends BaseFragment {

    @BindView(R.id.qib_switcher)
    TextView qibSwitcher;
    @BindView(R.id.rv_dog)
    RecyclerView rvDog;
    @BindView(R.id.rv_cat)
    RecyclerView rvCat;
    @BindView(R.id.img)
    ImageView img;

    private QMUIPopup switcherPopup;
    /**
     * The popup row last chosen, with 0 for cats and 1 for dogs.
     */
    private int switcherIndex = 0;
    private VoiceCatAdapter catAdapter;
    private VoiceDogAdapter dogAdapter;
    /**
     * The last tapped item from either grid. It is null until the first tap, so playSelectedVoice
     * does nothing before then.
     */
    private VoiceModel selectedVoice;
    private MediaPlayer player;
    private boolean playing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice;
    }
    private void playSelectedVoice() {
        if(selectedVoice != null){
            playAssetFile(selectedVoice.soundResource+".mp3");
        }
    }
    @Override
    protected void onReady() {
        // Posted so playback starts on the main thread after the current message rather than
        // inside onReady.
        qibSwitcher.post(() -> playSelectedVoice());
    }

    @Override
    protected void initData() {
        // Both grids get the same setup: three columns and a spacing decoration given the column
        // count and two dp sizes converted to pixels. At density 3, for example, 10 dp becomes 30
        // px. Item clicks go through each adapter's listener to the matching handler.
        List<VoiceModel> catDatas = JsonLoader.loadList(context,"json/cat.json");
        rvCat.setLayoutManager(new GridLayoutManager(context, 3));
        rvCat.addItemDecoration(new GridSpacingDecoration(3,
                QMUIDisplayHelper.dp2px(context,10), QMUIDisplayHelper.dp2px(context,13)));
        catAdapter = new VoiceCatAdapter(catDatas);
        rvCat.setAdapter(catAdapter);
        catAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCatItemClick(adapter, view, position);
        });
        List<VoiceModel> dogDatas = JsonLoader.loadList(context,"json/dog.json");
        rvDog.setLayoutManager(new GridLayoutManager(context, 3));
        rvDog.addItemDecoration(new GridSpacingDecoration(3,
                QMUIDisplayHelper.dp2px(context,10),
                QMUIDisplayHelper.dp2px(context,13)));
        dogAdapter = new VoiceDogAdapter(dogDatas);
        rvDog.setAdapter(dogAdapter);
        dogAdapter.setOnItemClickListener((adapter, view, position) -> {
            onDogItemClick(adapter, view, position);
        });
    }

    private void onCatItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position is read back from the same adapter that was tapped, so it indexes the cat list;
        // the dog handler does the same for the dog list.
        selectedVoice = catAdapter.getItem(position);
        requestReady();
    }
    private void onDogItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedVoice = dogAdapter.getItem(position);
        requestReady();
    }
    /**
     * Runs only on the first switcher click, and the popup is then reused. Choosing a row relabels
     * the switcher, shows one grid and hides the other with GONE so it takes no space, then swaps
     * the image and dismisses the popup.
     */
    private void createSwitcherPopup() {
        final String[] listItems = new String[]{
                "猫咪常用语",
                "狗狗常用语",
        };
        final StringListAdapter adpater = new StringListAdapter(context, Arrays.asList(listItems));
        final AdapterView.OnItemClickListener listener =  new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                qibSwitcher.setText(adpater.getItem(position));
                switcherIndex = position;
                switch (switcherIndex){
                    case 0: {
                        rvCat.setVisibility(View.VISIBLE);
                        rvDog.setVisibility(View.GONE);
                        img.setImageResource(R.mipmap.voice_icon_cat);
                    }
                    break;
                    case 1: {
                        rvDog.setVisibility(View.VISIBLE);
                        rvCat.setVisibility(View.GONE);
                        img.setImageResource(R.mipmap.voice_icon_dog);
                    }
                    break;
                    default:
                        break;
                }

                if (switcherPopup != null) {
                    switcherPopup.dismiss();
                }
            }
        };

        switcherPopup = QMUIPopups.listPopup(context,
                QMUIDisplayHelper.dp2px(context,97),
               QMUIDisplayHelper.dp2px(context,100),
                adpater,
                listener);

        // -1 is the ARGB int 0xFFFFFFFF, an opaque white background. The popup shows an arrow, a
        // 15 dp vertical offset whether it opens above or below, and a 16 dp edge margin.
        switcherPopup.bgColor(-1);
        switcherPopup.radius(QMUIDisplayHelper.dp2px(context,8));
        switcherPopup.arrow(true);
        switcherPopup.offsetYIfBottom(QMUIDisplayHelper.dp2px(context, 15));
        switcherPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(context, 15));
        switcherPopup.edgeProtection(QMUIDisplayHelper.dp2px(context, 16));
    }
    @OnClick({R.id.qib_switcher})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib_switcher: {
                // The popup is created at most once and is then shown anchored to the switcher.
                if (switcherPopup == null) {
                    createSwitcherPopup();
                }
                switcherPopup.show(qibSwitcher);
            }
            break;
        }
    }
    /**
     * Takes a path relative to the assets root with the extension already included, as
     * playSelectedVoice appends ".mp3". reset lets the same player take a new source. Playback
     * starts in onPrepared after asynchronous preparation, and a missing asset only prints the
     * IOException.
     */
    private void playAssetFile(String assetFile) {
        if (player == null) {
            player = new MediaPlayer();
        }
        if(player.isPlaying()){
            player.stop();
        }
        try {
            player.reset();
            AssetFileDescriptor fd = getActivity().getAssets().openFd(assetFile);
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // The player holds its own reference to the source, so the descriptor can be closed.
            fd.close();
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    playing = false;
                }
            });
            player.setScreenOnWhilePlaying(true);
            player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is null if no sound was played.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
