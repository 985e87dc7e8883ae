/*
 * Draws progress as an arc starting at the top of the view and tells its listener each stored
 * value.
 */
package advice.rplay.remoteplayps2.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * CustomCircularProgress draws the progress of the playing track as an arc and tells its
 * OnProgressTrackListener about each change
 */
public class CustomCircularProgress extends LineProgress {

    private OnProgressTrackListener listener;

    public CustomCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressTrackListener(OnProgressTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
        if (listener != null) {
            // Reports the value after the base class has clamped it. With max 100,
            // setProgress(120) reports 100 and then calls finish.
            listener.onProgressUpdate(this.progress);
            // Fires on every call at or above max, not only on the first one.
            if (this.progress >= maxProgress) {
                listener.onProgressFinish();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Inset by the stroke width so the stroke is not cut at the edges. -90 starts the arc at
        // twelve o'clock, and a ratio of 0.25 sweeps 90 degrees clockwise.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90,
                360 * getRatio(), false, paint);
    }
}
