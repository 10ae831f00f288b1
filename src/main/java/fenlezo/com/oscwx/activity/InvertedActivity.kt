/*
 * Plays the chosen video in a loop and writes a copy whose frames, audio or both are reversed by
 * an ffmpeg command run through EpEditor. ProgressHandler polls the VideoView on the main thread
 * to keep the time label and play icon current, and records playPosition as it goes. process
 * pauses playback, picks the command from the two check boxes and hands the job to EpEditor, while
 * onPause and onResume use playPosition to hold the spot.
 */
package fenlezo.com.oscwx.activity

import Jni.VideoUitls
import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import VideoHandle.EpEditor
import com.qy.rishiji.R
import kotlinx.android.synthetic.main.activity_inverted.*
import fenlezo.com.oscwx.App
import fenlezo.com.oscwx.base.BaseActivity
import fenlezo.com.oscwx.data.FileUtils
import videotools.com.editor.util.MediaUtils
import java.io.File

class InvertedActivity : BaseActivity() {
    /**
     * Milliseconds into the video. Only ProgressHandler ticks update it, so it can trail the
     * player by up to one 50 ms interval.
     */
    private var playPosition = 0
    /**
     * Formatted total length. It is set once the player is prepared and reused by every tick.
     */
    private var durationText = "00:00"
    private val progressHandler = ProgressHandler()

    // Refreshes the play button and the elapsed time while the video plays.
    private inner class ProgressHandler : Handler(Looper.getMainLooper()) {

        private val tickRunnable = Runnable { tick() }

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (video_view.isPlaying) {
                iv_play.setImageResource(R.mipmap.ic_video_pause)
                playPosition = video_view.getCurrentPosition()
                tv_time.setText(MediaUtils.updateTime2(playPosition.toLong()) + "/" + durationText)
                // Reschedules itself every 50 ms while playing. Once the player stops, no tick is
                // posted until tick() is called again.
                postDelayed(tickRunnable, 50)
            } else {
                iv_play.setImageResource(R.mipmap.ic_video_play)
            }
        }

        fun tick() {
            sendEmptyMessage(0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_inverted
    }

    override fun onFirstLayout() {
        super.onFirstLayout()
        // Posting to the top bar defers onViewsLaidOut until the queued layout pass has run.
        topbar.post(Runnable { onViewsLaidOut() })
    }

    override fun process() {
        // With both boxes cleared there is nothing to reverse, so the user is warned and no job
        // starts.
        if (!cb_inverted_audio.isChecked && !cb_inverted_video.isChecked) {
            Toast.makeText(this, "至少有一个视频或音频倒放！", Toast.LENGTH_SHORT).show()
            return
        }
        if (video_view.isPlaying) {
            // The click goes through the button's listener, so the pause follows the same path as
            // a user tap.
            iv_play.performClick()
        }
        showLoading("正在处理...")
        // The output keeps the extension of the input's file name: "com.tencent.mm/clip.mp4"
        // gives ".mp4". A name without one is written as ".mp4".
        val outputPath = App.getInstance().moviesPath + "/video_" + FileUtils.uniqueName() + "." + File(path1).extension.ifEmpty { "mp4" }
        // This is the default when both boxes are checked. reverse flips the frames, areverse
        // flips the audio, and superfast trades file size for encode speed.
        var command = "-i $path1 -vf reverse -af areverse -preset superfast $outputPath"
        if (cb_inverted_video.isChecked && !cb_inverted_audio.isChecked) {
            command = "-i $path1 -vf reverse $outputPath"
        }
        if (!cb_inverted_video.isChecked && cb_inverted_audio.isChecked) {
            // Audio only: -map 0 keeps every input stream, and -c:v copy passes the video through
            // unencoded while the audio is reversed.
            command = "-i $path1 -map 0 -c:v copy -af areverse $outputPath"
        }
        EpEditor.execCmd(
            command, VideoUitls.getDuration(path1), createEditorListener(outputPath)
        )
    }

    @SuppressLint("SetTextI18n")
    private fun setupPlayer() {
        // Local flag so the duration text, autostart and first tick run only on the first prepare
        // callback.
        var isPrepared = false
        video_view.setVideoPath(path1)
        video_view.setOnPreparedListener(MediaPlayer.OnPreparedListener { player: MediaPlayer ->
            if (!isPrepared) {
                isPrepared = true
                durationText = MediaUtils.updateTime2(player.duration.toLong())
                tv_time.setText("00:00/$durationText")
                video_view.start()
                progressHandler.tick()
            }
        })
        // Loops playback and restarts the ticks, which stopped when playing ended.
        video_view.setOnCompletionListener { video_view.seekTo(0)
            video_view.start()
            progressHandler.tick() }
        iv_play.setOnClickListener {
            if (video_view.isPlaying) {
                video_view.pause()
            } else {
                video_view.start()
                progressHandler.tick()
            }
        }
    }

    override fun init() {
        if (isPathValid()) {
            topbar.setTitle("视频倒放").setTextColor(Color.WHITE)
            topbar.addLeftBackImageButton().setOnClickListener { finish() }
            val right = topbar.addRightImageButton(
                R.mipmap.ic_complete, R.id.top_bar_right_image
            )
            right.scaleType = ImageView.ScaleType.CENTER_INSIDE
            right.setOnClickListener { startProcess() }
            setupPlayer()
            showBanner(fl_banner, findViewById<ViewGroup>(R.id.bannerView2))
        }
    }

    override fun onPause() {
        super.onPause()
        if (video_view.isPlaying) {
            iv_play.performClick()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Returns the paused player to the last position the handler recorded.
        if (!video_view.isPlaying) {
            video_view.seekTo(playPosition)
        }
    }
}
