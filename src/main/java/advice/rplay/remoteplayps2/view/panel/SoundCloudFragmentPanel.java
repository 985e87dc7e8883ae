/*
 * Declares callbacks for loading tracks by genre or category, receiving a track list or a failure
 * from a SoundCloud request, media player events, download start, progress and failure, and
 * deep-link URLs.
 */
package advice.rplay.remoteplayps2.view.panel;

import advice.rplay.remoteplayps2.data.Track;

import android.media.MediaPlayer;

import java.util.List;

/**
 * Proxy interface from SoundCloudFragment
 */
public interface SoundCloudFragmentPanel {

    void loadGenre(String genre);

    void loadGenreCategory(String category);

    void soundCloudSuccessCallback(List<Track> trackList);

    void soundCloudFailureCallback();

    void mediaPlayerOnPrepared(MediaPlayer mp);

    void mediaPlayerOnCompletion(MediaPlayer mp);

    void mediaPlayerOnError(MediaPlayer mp);

    void downloadStarted();

    void downloadProgress(final int percentage);

    void downloadFailed();

    void processDeepLink(String url);

}
