/*
 * Stands in for the view accessors the kotlin-android-extensions Gradle plugin generates for
 * layout activity_inverted: each looks its view up by id.
 */
package kotlinx.android.synthetic.main.activity_inverted

import android.app.Activity
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qy.rishiji.R

val Activity.topbar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topbar)!!
val Activity.video_view: VideoView get() = findViewById<VideoView>(R.id.video_view)!!
val Activity.iv_play: ImageView get() = findViewById<ImageView>(R.id.iv_play)!!
val Activity.tv_time: TextView get() = findViewById<TextView>(R.id.tv_time)!!
val Activity.cb_inverted_video: CheckBox get() = findViewById<CheckBox>(R.id.cb_inverted_video)!!
val Activity.cb_inverted_audio: CheckBox get() = findViewById<CheckBox>(R.id.cb_inverted_audio)!!
val Activity.fl_banner: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_banner)!!
