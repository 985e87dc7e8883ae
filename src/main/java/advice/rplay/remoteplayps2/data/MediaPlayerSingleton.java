package advice.rplay.remoteplayps2.data;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * MediaPlayerSingleton for Singleton implementation in order to have only one instance of
 * MediaPlayer.
 */
public class MediaPlayerSingleton extends MediaPlayer {

    private static final String TAG = MediaPlayerSingleton.class.getSimpleName();

    // Making sure that there will only be one object of MediaPlayer across the entire
    // Application.
    private static MediaPlayerSingleton mediaPlayerSingleton;

    private MediaPlayerSingleton() {}

    /**
     * Stream type is set only when a new player is made, including the first call after onDestroy.
     */
    public static MediaPlayerSingleton getInstance() {
        if(mediaPlayerSingleton == null) {
            mediaPlayerSingleton = new MediaPlayerSingleton();
            mediaPlayerSingleton.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        return mediaPlayerSingleton;
    }

    /**
     * onDestroy deletes the MediaPlayer object
     */
    public static void onDestroy() {
        try {
            Log.d(TAG, "MediaPlayer destroy: ");
            if(mediaPlayerSingleton != null) {
                // stop is called only while playing. reset and release follow, and the field is
                // cleared so the next getInstance builds a new player.
                if (mediaPlayerSingleton.isPlaying()) mediaPlayerSingleton.stop();
                mediaPlayerSingleton.reset();
                mediaPlayerSingleton.release();
                mediaPlayerSingleton = null;
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed; if it happens before the field is cleared,
            // the old reference stays.
            Log.d(TAG, "MediaPlayer error.");
            e.printStackTrace();
        }
    }
}
