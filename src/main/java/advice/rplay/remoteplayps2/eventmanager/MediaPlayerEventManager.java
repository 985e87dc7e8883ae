/*
 * Turns MediaPlayer prepared, error and completion callbacks into EventMediaPlayerController
 * events on the default EventBus. setListener attaches the one shared instance to a given player,
 * replacing that player's earlier listeners. The instance can be attached to several players, and
 * each event carries the player that fired.
 */
package advice.rplay.remoteplayps2.eventmanager;

import advice.rplay.remoteplayps2.event.EventMediaPlayerController;

import android.media.MediaPlayer;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public final class MediaPlayerEventManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    private static final String TAG = "MediaPlayerEventManager";

    private MediaPlayerEventManager() {
    }

    public static MediaPlayerEventManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * All three listeners must be set before playback is prepared, or the prepared event may be
     * missed.
     */
    public void setListener(MediaPlayer mMediaPlayer) {
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(TAG, "onCompletion");
        EventBus.getDefault().post(new EventMediaPlayerController.MediaPlayerOnCompletion(mp));
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d(TAG, "onError");
        EventBus.getDefault().post(new EventMediaPlayerController.MediaPlayerOnError(mp, what, extra));
        // Returning false tells MediaPlayer the error was not handled, so it then calls
        // onCompletion. Subscribers therefore receive MediaPlayerOnCompletion right after
        // MediaPlayerOnError.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(TAG, "onPrepared");
        EventBus.getDefault().post(new EventMediaPlayerController.MediaPlayerOnPrepared(mp));
    }


    private static class Holder {
        private static final MediaPlayerEventManager INSTANCE = new MediaPlayerEventManager();
    }
}
