/*
 * Stand-in for an audio recorder library (lib.audio.recorder, not served): records with Android's
 * MediaRecorder into the app's temp folder and tells its listener each step.
 */
package lib.audio.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import fenlezo.com.oscwx.App;

import java.io.IOException;

/**
 * Records with Android's MediaRecorder into a time-named .m4a in the app's temp path; the channel
 * count is the number of bits set in the Builder's mask. Set the listener before start, since each
 * step calls it. Elapsed milliseconds go to onProgress on the main thread every interval until
 * stop or release frees the recorder; stop then reports the file, or an error.
 */
public class AudioRecorder {
    public interface Listener {
        void start();

        void onProgress(int timeMills);

        void stop();

        void onFinish(String path);

        void onError(int error);
    }

    /** source: MediaRecorder.AudioSource; format: MediaRecorder.OutputFormat; channels: a channel mask. */
    public static class Builder {
        private int source;
        private int format;
        private int channels;
        private int interval;

        public Builder(Context context) {
        }

        public Builder setSource(int source) {
            this.source = source;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public Builder setChannels(int channels) {
            this.channels = channels;
            return this;
        }

        public Builder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AudioRecorder build() {
            return new AudioRecorder(this);
        }
    }

    private final Builder config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private MediaRecorder mediaRecorder;
    private String path;
    private long startedAt;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            listener.onProgress((int) (SystemClock.elapsedRealtime() - startedAt));
            handler.postDelayed(this, config.interval);
        }
    };

    private AudioRecorder(Builder config) {
        this.config = config;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return mediaRecorder != null;
    }

    public void start() {
        if (isRecording()) {
            return;
        }
        path = App.getInstance().getTempPath() + "/" + System.currentTimeMillis() + ".m4a";
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(config.source);
            recorder.setOutputFormat(config.format);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            recorder.setAudioChannels(Integer.bitCount(config.channels));
            recorder.setOutputFile(path);
            recorder.setOnErrorListener((mr, what, extra) -> {
                release();
                listener.onError(what);
            });
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            listener.onError(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN);
            return;
        }
        mediaRecorder = recorder;
        startedAt = SystemClock.elapsedRealtime();
        listener.start();
        handler.postDelayed(progress, config.interval);
    }

    /** Stops and hands on the file, or reports an error when nothing usable was recorded. */
    public void stop() {
        if (!isRecording()) {
            return;
        }
        boolean recorded = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        release();
        listener.stop();
        if (recorded) {
            listener.onFinish(path);
        } else {
            listener.onError(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN);
        }
    }

    public void release() {
        handler.removeCallbacks(progress);
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
