/*
 * Callback for a progress view: one call for each stored value, and one when the maximum is
 * reached.
 */
package advice.rplay.remoteplayps2.utils;

public interface OnProgressTrackListener {

    void onProgressUpdate(int progress);

    void onProgressFinish();
}
