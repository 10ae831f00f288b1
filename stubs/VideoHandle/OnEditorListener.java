/*
 * Stand-in for EpMedia's editor listener (VideoHandle, not served): how an edit run by EpEditor ends.
 * It is called on the worker thread that runs ffmpeg.
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    /** The edit failed: ffmpeg could not be run or ended with an error. */
    void onFailure();

    /** Progress from 0 to 1. */
    void onProgress(float progress);
}
