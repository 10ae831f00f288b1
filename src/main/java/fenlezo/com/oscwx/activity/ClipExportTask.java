/*
 * Runs the first stage of a two-video join. On a worker thread it cuts the first video to the
 * window chosen on the first range bar, then hands the EpEditor job over from the UI thread. On
 * success the new file path goes to the activity's second-clip stage; on failure it hides the
 * loading state, deletes the partial output and shows a toast. It is a zero-argument Kotlin
 * function so it can be passed straight to a thread() call.
 */
package fenlezo.com.oscwx.activity;

import android.widget.Toast;

import fenlezo.com.oscwx.App;
import fenlezo.com.oscwx.data.DirUtils;
import fenlezo.com.oscwx.data.FileUtils;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClipExportTask extends Lambda<Unit> implements Function0<Unit> {
    final JoinerActivity joinerActivity;

    ClipExportTask(JoinerActivity activity) {
        // Arity 0 matches Function0, whose invoke() takes no arguments.
        super(0);
        joinerActivity = activity;
    }

    final public void exportClip() {
        App app = App.getInstance();
        Intrinsics.checkNotNullExpressionValue(app, "App.getInstance()");
        // Each run builds a new file name in the movies folder; this same path is what the failure
        // branch deletes.
        final String outputPath = app.getMoviesPath() + "/video_" + DirUtils.getTimeName() + ".mp4";
        final EpVideo video = new EpVideo(joinerActivity.getFirstVideoPath());
        // clip takes a start and a length, in the seconds the activity stores: start 2.5 and end
        // 8.0 give clip(2.5, 5.5).
        video.clip(joinerActivity.getStartTime(), joinerActivity.getEndTime() - joinerActivity.getStartTime());

        joinerActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                OnEditorListener callback = new OnEditorListener() {
                    @Override
                    public void onFailure() {
                        joinerActivity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                joinerActivity.dismissLoading();
                                FileUtils.deleteFile(joinerActivity, outputPath);
                                Toast failToast = Toast.makeText(joinerActivity, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT);
                                failToast.show();
                                Intrinsics.checkExpressionValueIsNotNull(failToast, "Toast\n        .makeText(…         show()\n        }");
                            }
                        });

                    }

                    @Override
                    public void onProgress(final float progress) {
                        System.out.println("progress: " + progress);
                    }

                    @Override
                    public void onSuccess() {
                        joinerActivity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Chains into the second stage, which keeps this path so it can
                                // later be merged or deleted.
                                joinerActivity.exportSecondClip(outputPath);
                            }
                        });


                    }
                };
                EpEditor.exec(video, new EpEditor.OutputOption(outputPath), callback);
            }
        });

    }

    @Override
    public Unit invoke() {
        exportClip();
        return Unit.INSTANCE;
    }
}
