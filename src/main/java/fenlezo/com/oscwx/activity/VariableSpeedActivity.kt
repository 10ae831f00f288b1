/*
 * Plays the chosen video in a loop and writes a copy sped up or slowed down by EpEditor.changePTS,
 * using the factor picked on a five-step seek bar. The seek bar listener is the only code that
 * changes playbackSpeed; the save button checks it and process reads it. ProgressHandler polls the
 * VideoView on the main thread for the time label and play icon, and records playPosition, which
 * onPause and onResume use to hold the spot.
 */
package fenlezo.com.oscwx.activity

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
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.qy.rishiji.R
import kotlinx.android.synthetic.main.activity_variable_speed.*
import fenlezo.com.oscwx.App
import fenlezo.com.oscwx.base.BaseActivity
import fenlezo.com.oscwx.data.FileUtils
import videotools.com.editor.util.MediaUtils
import java.io.File

class VariableSpeedActivity : BaseActivity() {
    private var playPosition = 0
    private var durationText = "00:00"
    private val progressHandler = ProgressHandler()
    /**
     * Speed factor passed to changePTS. A value below 1 slows the video and a value above 1 speeds
     * it up. 1.0 means unchanged, and the save button refuses it.
     */
    private var playbackSpeed = 1.0f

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
                // Keeps polling every 50 ms while playing. When playback stops the loop ends, and
                // only a later tick() call starts it again.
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
        return R.layout.activity_variable_speed
    }

    override fun onFirstLayout() {
        super.onFirstLayout()
        // Defers onViewsLaidOut to the top bar's message queue, after the pending layout pass.
        topbar.post(Runnable { onViewsLaidOut() })
    }

    override fun process() {
        if (video_view.isPlaying) {
            // Pausing through the button's listener keeps the player and the icon in step before
            // the job starts.
            iv_play.performClick()
        }
        showLoading("正在处理变速...")
        // The output keeps the extension of the input's file name: "com.tencent.mm/clip.mp4"
        // gives ".mp4". A name without one is written as ".mp4".
        val outputPath = App.getInstance().moviesPath + "/video_" + FileUtils.uniqueName() + "." + File(path1).extension.ifEmpty { "mp4" }
        // PTS.ALL asks for both video and audio timing to change by playbackSpeed. The listener is
        // given the output path for the finished file.
        EpEditor.changePTS(
            path1, outputPath, playbackSpeed, EpEditor.PTS.ALL, createEditorListener(outputPath)
        )
    }

    @SuppressLint("SetTextI18n")
    private fun setupPlayer() {
        // Guards the prepare callback so the duration text, autostart and first tick run only
        // once.
        var isPrepared = false
        video_view.setVideoPath(path1)
        video_view.setOnPreparedListener(MediaPlayer.OnPreparedListener { player: MediaPlayer ->
            if (!isPrepared) {
                durationText = MediaUtils.updateTime2(player.duration.toLong())
                tv_time.setText("00:00/$durationText")
                isPrepared = true
                video_view.start()
                progressHandler.tick()
            }
        })
        // Loops playback and restarts the ticks that ended when playback finished.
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

    // Maps the seek bar step to a playback speed and highlights the passed steps.
    private fun setupSpeedSeekBar() {
        // The list is shared across callbacks and cleared before each refill, so it holds five
        // drawables after any branch that sets it.
        val steps = ArrayList<Int>()
        range_seek_bar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean
            ) {
                // Each whole-number band of leftValue is one step, and the number of thumb
                // drawables equals the band number. For example, leftValue 2.0 gives two thumbs,
                // three plain steps and a speed of 0.5.
                if (leftValue >= 1 && leftValue < 2) {
                    steps.clear()
                    steps.add(R.mipmap.ic_variable_speed_thumb)
                    steps.add(R.mipmap.ic_variable_speed_step)
                    steps.add(R.mipmap.ic_variable_speed_step)
                    steps.add(R.mipmap.ic_variable_speed_step)
                    steps.add(R.mipmap.ic_variable_speed_step)
                    range_seek_bar.setStepsDrawable(steps)
                    playbackSpeed = 0.25f
                } else if (leftValue >= 2 && leftValue < 3) {
                    steps.clear()
                    steps.add(R.mipmap.ic_variable_speed_thumb)
                    steps.add(R.mipmap.ic_variable_speed_thumb)
                    steps.add(R.mipmap.ic_variable_speed_step)
                    steps.add(R.mipmap.ic_variable_speed_step)
                    steps.add(R.mipmap.ic_variable_speed_step)
                    range_seek_bar.setStepsDrawable(steps)
                    playbackSpeed = 0.5f
                } else if (leftValue >= 3 && leftValue < 4) {
                    steps.clear()
                    steps.add(R.mipmap.ic_variable_speed_thumb)
                    steps.add(R.mipmap.ic_variable_speed_thumb)
                    steps.add(R.mipmap.ic_variable_speed_thumb)
                    steps.add(R.mipmap.ic_variable_speed_step)
                    steps.add(R.mipmap.ic_variable_speed_step)
                    range_seek_bar.setStepsDrawable(steps)
                    playbackSpeed = 1.0f
                } else if (leftValue >= 4 && leftValue < 5) {
                    steps.clear()
                    steps.add(R.mipmap.ic_variable_speed_thumb)
                    steps.add(R.mipmap.ic_variable_speed_thumb)
                    steps.add(R.mipmap.ic_variable_speed_thumb)
                    steps.add(R.mipmap.ic_variable_speed_thumb)
                    steps.add(R.mipmap.ic_variable_speed_step)
                    range_seek_bar.setStepsDrawable(steps)
                    playbackSpeed = 2.0f
                } else {
                    playbackSpeed = 4.0f
                }
            }
            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        })
        // Starts the bar at position 3, which falls in the band that maps to speed 1.0.
        range_seek_bar.setProgress(3.0f)
    }

    override fun init() {
        if (isPathValid()) {
            topbar.setTitle("视频变速").setTextColor(Color.WHITE)
            topbar.addLeftBackImageButton().setOnClickListener { finish() }
            val right = topbar.addRightImageButton(
                R.mipmap.ic_complete, R.id.top_bar_right_image
            )
            right.scaleType = ImageView.ScaleType.CENTER_INSIDE
            right.setOnClickListener {
                // Comparing with 1f is exact here because playbackSpeed only holds its initial
                // 1.0f or the literal values set by the seek bar listener.
                if (playbackSpeed == 1f) {
                    Toast.makeText(
                        this@VariableSpeedActivity, "没有变速，无需保存！", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    startProcess()
                }
            }
            setupPlayer()
            setupSpeedSeekBar()
            showBanner(fl_banner, findViewById<ViewGroup>(R.id.bannerView2))
        }
    }

    override fun onPause() {
        super.onPause()
        if (video_view.isPlaying) {
            // Pausing through the button stops the ticks, which leaves playPosition at the last
            // polled spot for onResume.
            iv_play.performClick()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        if (!video_view.isPlaying) {
            // Restores the position recorded before pausing. Playback stays paused until the
            // button is tapped.
            video_view.seekTo(playPosition)
        }
    }
}
