/*
 * Events mirroring MediaPlayer's prepared, error and completion callbacks. Each carries the player
 * that fired, so subscribers can act on it without holding their own reference.
 */
package advice.rplay.remoteplayps2.event;

import android.media.MediaPlayer;

public class EventMediaPlayerController {
    public static class MediaPlayerOnPrepared {
        public MediaPlayer mp;

        public MediaPlayerOnPrepared(MediaPlayer mp) {
            this.mp = mp;
        }
    }

    public static class MediaPlayerOnError {

        /**
         * extra and what are the raw codes MediaPlayer passed to onError, stored unchanged.
         */
        public int extra;
        public int what;
        public MediaPlayer mp;

        public MediaPlayerOnError(MediaPlayer mp, int what, int extra) {
            this.extra = extra;
            this.what = what;
            this.mp = mp;
        }
    }

    public static class MediaPlayerOnCompletion {
        public MediaPlayer mp;

        public MediaPlayerOnCompletion(MediaPlayer mp) {
            this.mp = mp;
        }
    }
}
