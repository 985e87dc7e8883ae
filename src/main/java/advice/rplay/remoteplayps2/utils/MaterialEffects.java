/*
 * Loads an animation resource and starts it on a view after offset milliseconds, so several views
 * can animate in a staggered sequence.
 */
package advice.rplay.remoteplayps2.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * MaterialEffects starts the motion animations of the views
 */
public class MaterialEffects {

    public static void startMotionAnimation(View view, Context context, Activity activity,
                                            int offset, int animRes) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        animation.setStartOffset(offset);
        view.startAnimation(animation);
    }
}
