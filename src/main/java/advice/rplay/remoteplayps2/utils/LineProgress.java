/*
 * Draws progress as a horizontal line through the middle of the view, with a length of the
 * progress ratio times the width. Subclasses reuse the paint, the stored values and getRatio.
 */
package advice.rplay.remoteplayps2.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * LineProgress draws the progress of the playing track as a line
 */
public class LineProgress extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int maxProgress = 100;
    protected int progress = 0;

    public LineProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // White 6 px stroke; the circular subclass also uses this width as its inset.
        paint.setStrokeWidth(6);
    }

    public void setShadow(boolean shadow) {
        if (shadow) {
            paint.setShadowLayer(4, 0, 2, Color.BLACK);
        } else {
            paint.clearShadowLayer();
        }
        invalidate();
    }

    public void setRoundEdge(boolean roundEdge) {
        paint.setStrokeCap(roundEdge ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        // Values above max are stored as max, using the max in effect at the time of the call.
        this.progress = Math.min(progress, maxProgress);
        invalidate();
    }

    protected float getRatio() {
        // A max of 0 or less gives 0 instead of dividing by zero. Example: 30 of 120 gives 0.25.
        return maxProgress > 0 ? (float) progress / maxProgress : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        // With a width of 400 and a ratio of 0.25, the line runs from x 0 to 100.
        canvas.drawLine(0, y, getWidth() * getRatio(), y, paint);
    }
}
