/*
 * Records a voice clip and then shows a random "translation". After a person recording, a random
 * sound name is picked for the play button; after a cat or dog recording, a random phrase from
 * PHRASES is shown. A record button asks for permissions, sets mode and calls requestReady, and
 * each onReady toggles the recorder between starting and stopping. Stopping waits two seconds
 * before showRandomResult picks the outcome. The recorder listener, the result code and the play
 * button all share the mode, playing and currentAudio fields.
 */
package fenlezo.com.oscwx.fragment;

import android.Manifest;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import fenlezo.com.oscwx.App;
import fenlezo.com.oscwx.base.BaseFragment;
import fenlezo.com.oscwx.data.TagLists;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.PermissionHelper;
import com.qy.rishiji.R;

import lib.audio.recorder.AudioRecorder;

import java.io.IOException;
import java.util.List;
import java.util.Random;

public class TransFragment extends BaseFragment {

    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.qib_play)
    QMUIAlphaImageButton qibPlay; //播放按钮
    @BindView(R.id.tv_cat)
    TextView tvCat;
    @BindView(R.id.tv_result)
    TextView tvResult;

    /**
     * isCat decides whether the second record button sets mode 2 or 3, and which name list
     * showRandomResult draws from.
     */
    private boolean isCat = true;//true猫破解 false狗破解
    /**
     * mode is set in the permission callbacks before requestReady. At -1, the listener only tracks
     * recording and showRandomResult only hides loading.
     */
    private int mode = -1; //-1初始化 1人破解 2猫破解  3狗破解
    private AudioRecorder recorder;
    private boolean recording;
    private boolean playing;
    private MediaPlayer player;
    /**
     * Holds an asset base name without folder or extension, because playVoiceFile adds "voice/"
     * and ".mp3". It stays empty until a person-mode result has been picked.
     */
    private String currentAudio = "";//当前播放录音文件
    /**
     * Forty phrases, picked uniformly by index in showRandomResult.
     */
    private static String[] PHRASES = new String[] {
            "小样", "别歪头了", "来吧", "有同伴", "玩一玩", "生气", "打呼噜", "饿了", "可爱",
            "奔溃", "出去玩", "你懂的", "咆哮", "抢食物", "吓唬对方", "醉了", "装可爱", "找队友",
            "找东西", "长鸣", "慵懒","异想天开", "小心翼翼", "小小世界", "小怒一下", "小可怜","无精打采",
            "顽皮","绅士","上厕所","伤心","求搭讪","抗议","咕噜咕噜","换主人","不要靠近","本性",
            "保卫地盘","好奇","撒娇"};
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trans;
    }
    /**
     * Built once and reused, because a repeated call sees the existing recorder and keeps it. The
     * listener sets the prompt on the label that belongs to the current mode and keeps recording
     * in step with the recorder.
     */
    private void initRecorder() {
        if (recorder == null) {
            AudioRecorder.Builder builder = new AudioRecorder.Builder(getActivity());
            builder.setSource(1);
            builder.setFormat(2);
            builder.setChannels(4);
            builder.setInterval(500);
            recorder = builder.build();

            recorder.setListener(new AudioRecorder.Listener() {
                @Override
                public void start() {
                    if (mode == 1) {
                        tvPerson.setText("正在录音,点击完成");
                    } else if (mode == 2 || mode==3) {
                        tvCat.setText("正在录音,点击完成");
                    }
                    recording = true;
                }

                @Override
                public void onProgress(int timeMills) {
                }

                @Override
                public void stop() {
                    recording = false;
                    if (mode == 1) {
                        tvPerson.setText("点击录制人声");
                    } else if (mode == 2 || mode==3) {
                        tvCat.setText("点击录制猫声");
                    }
                }

                @Override
                public void onFinish(String tmp) {
                }

                @Override
                public void onError(int error) {
                }
            });
        }
    }

    /**
     * In mode 1, the method picks one of the first 15 names of the chosen list, so that list must
     * hold at least 15 entries or get throws. For example, nextInt(15) returning 3 makes
     * currentAudio the fourth name. In modes 2 and 3 the phrase index runs from 0 to 39, and 7
     * shows "饿了". Loading is hidden in every mode.
     */
    private void showRandomResult(){
        Random random = new Random();
        int contentSize = PHRASES.length;
        int randomNumber = random.nextInt(contentSize);
        if (mode == 1) {
            qibPlay.setVisibility(View.VISIBLE);
            random = new Random();
            List<String> audios = isCat ? TagLists.getMoodLabels() :  TagLists.getGroupTags();
            String audio = audios.get(random.nextInt(15));
            currentAudio = audio;
        } else if (mode == 2 || mode == 3) {
            tvResult.setVisibility(View.VISIBLE);
            tvResult.setText(PHRASES[randomNumber]);
        }
        hideLoading();
    }
    private void toggleRecording() {
        // Clearing playing makes the next tap on the play button start playback rather than stop
        // it.
        playing = false;
        initRecorder();
        if (recorder.isRecording()) {
            recorder.stop();
            showToast("请稍后...");
            // The result is posted on qibPlay's queue to run two seconds after stopping, while the
            // toast asks the user to wait.
            qibPlay.postDelayed(() -> showRandomResult(), 2000);
        } else {
            recorder.start();
        }
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void onReady() {
        // Posted so the toggle runs on the main thread after the current message rather than
        // inside onReady.
        qibPlay.post(() -> toggleRecording());
    }
    @OnClick({R.id.qib_person_record,R.id.qib_play, R.id.qib_cat_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib_person_record: {
                // Recording needs the audio and storage permissions. Only onGranted sets mode and
                // moves on, so a denial leaves everything unchanged.
                PermissionHelper.instance.request(activity, App.getInstance().getString(R.string.permission_record_storage), new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        mode = 1;
                        requestReady();
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.RECORD_AUDIO,Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
                break;
            case R.id.qib_play:
                // Each tap flips playing. True swaps in the pause icon and plays currentAudio;
                // false swaps the icon back and stops the player if one exists.
                playing = !playing;
                if (playing) {
                    qibPlay.setImageResource(R.mipmap.record_voice_pause);
                    playVoiceFile(currentAudio);
                } else {
                    qibPlay.setImageResource(R.mipmap.record_voice_play);
                    if(player != null)player.stop();
                }
                break;
            case R.id.qib_cat_record:{
                PermissionHelper.instance.request(activity, App.getInstance().getString(R.string.permission_record_storage), new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        mode = isCat ? 2 : 3;
                        requestReady();
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.RECORD_AUDIO,Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
                break;
        }
    }

    /**
     * Reuses one MediaPlayer, with reset returning it to the idle state so a new source can be set
     * after any earlier clip. Preparation is asynchronous and playback starts in onPrepared, while
     * completion restores the play icon and clears playing. An IOException, such as for a missing
     * asset, is only printed and nothing plays.
     */
    private void playVoiceFile(String assetFile) {
        if (player == null) {
            player = new MediaPlayer();
        }
        if(player.isPlaying()){
            player.stop();
        }
        try {
            player.reset();
            AssetFileDescriptor fd = getActivity().getAssets().openFd("voice/" + assetFile+".mp3");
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
                  qibPlay.setImageResource(R.mipmap.record_voice_play);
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
        // The recorder and the player are released here. Each is null if it was never built.
        if (recorder != null) {
            recorder.release();
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
