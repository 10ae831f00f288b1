/*
 * Stand-in for EpMedia's editor listener (VideoHandle, not served): how an edit run by c_2 ends.
 * It is called on the worker thread that runs ffmpeg.
 */
package c;

public interface e_2 {
    void onSuccess();

    /** The edit failed: ffmpeg could not be run or ended with an error. */
    void a();

    /** Progress from 0 to 1. */
    void b(float progress);
}
