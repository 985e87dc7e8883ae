package advice.rplay.remoteplayps2.helper;

import advice.rplay.remoteplayps2.data.MediaPlayerSingleton;
import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.eventmanager.MediaPlayerEventManager;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import javax.inject.Inject;

/**
 * Every instance uses the player from MediaPlayerSingleton, so state changes and
 * destroyMusicPlayer affect all users of it. The Context argument is not used.
 */
@PerSection
public class MediaPlayerHelper {

  private static final String TAG = "MediaPlayerHelper";

  private MediaPlayer mMediaPlayer;

  @Inject public MediaPlayerHelper(Context context) {
    initialMediaPlayer();
  }

  private void initialMediaPlayer() {
    Log.d(TAG, "MediaPlayer initialized");
    mMediaPlayer = MediaPlayerSingleton.getInstance();
    // The event manager is attached to the shared player, so its callbacks receive events caused
    // by any helper.
    MediaPlayerEventManager.getInstance().setListener(mMediaPlayer);
  }

  /**
   * Starts or resumes playback. If playback had previously been paused, playback will continue from
   * where it was paused. If playback had been stopped, or never started before, playback will start
   * at the beginning.
   */
  public void playMusic() {
    try {
      Log.d(TAG, "MediaPlayer play");
      mMediaPlayer.start();
    } catch (Exception e) {
      Log.d(TAG, "MediaPlayer error.");
      e.printStackTrace();
    }
  }

  /**
   * Prepares the player for playback asynchronously.
   */
  public void prepareAsyncMusic() {
    try {
      Log.d(TAG, "MediaPlayer prepare async");
      mMediaPlayer.prepareAsync();
    } catch (Exception e) {
      Log.d(TAG, "MediaPlayer error.");
      e.printStackTrace();
      // A failed prepare is reported as MEDIA_ERROR_UNKNOWN with extra 0, so error listeners
      // handle it the same way as a player error.
      MediaPlayerEventManager.getInstance().onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
    }
  }

  /**
   * Stops playback.
   */
  public void stopMusic(){
    try {
      Log.d(TAG, "MediaPlayer stop");
      // After stop, the player must be prepared again before playMusic can start it.
      mMediaPlayer.stop();
    } catch (Exception e) {
      Log.d(TAG, "MediaPlayer error.");
      e.printStackTrace();
    }
  }

  /**
   * Pauses playback. Call {@link #playMusic()} to resume.
   */
  public void pauseMusic() {
    try {
      Log.d(TAG, "MediaPlayer pause");
      mMediaPlayer.pause();
    } catch (Exception e) {
      Log.d(TAG, "MediaPlayer error.");
      e.printStackTrace();
    }
  }

  /**
   * Resets the MediaPlayer to its uninitialized state. After calling this method, you will have to
   * initialize it again by setting the data source and calling {@link #prepareAsyncMusic()}.
   */
  public void resetMusic() {
    try {
      Log.d(TAG, "MediaPlayer reset");
      mMediaPlayer.reset();
    } catch (Exception e) {
      Log.d(TAG, "MediaPlayer error.");
      e.printStackTrace();
    }
  }

  /**
   * Sets the data source (file-path or http/rtsp URL) to use.
   *
   * @param uri the path of the file, or the http/rtsp URL of the stream you want to play
   */
  public void loadMusic(String uri) {
    try {
      Log.d(TAG, "MediaPlayer data source: " + uri);
      // setDataSource is legal only in the Idle state, so call resetMusic first when switching
      // tracks; the IllegalStateException otherwise is only logged.
      mMediaPlayer.setDataSource(uri);
    } catch (Exception e) {
      Log.d(TAG, "MediaPlayer error.");
      e.printStackTrace();
    }
  }

  /**
   * Checks whether the MediaPlayer is playing.
   *
   * @return true if currently playing, false otherwise or on error
   */
  public boolean isPlayMusic() {
    boolean isPlaying = false;
    try {
      Log.d(TAG, "MediaPlayer isPlaying");
      isPlaying = mMediaPlayer.isPlaying();
    } catch (Exception e) {
      Log.d(TAG, "MediaPlayer error.");
      e.printStackTrace();
    }
    return isPlaying;
  }

  /**
   * Gets the duration of the file.
   *
   * @return the duration in milliseconds, if no duration is available (for example, if streaming
   * live content), -1 is returned; 0 on error.
   */
  public double durationMusic() {
    double duration = 0;
    try {
      Log.d(TAG, "MediaPlayer duration");
      // The int from getDuration is widened to double, so -1 stays -1.0.
      duration = mMediaPlayer.getDuration();
    } catch (Exception e) {
      Log.d(TAG, "MediaPlayer error.");
      e.printStackTrace();
    }
    return duration;
  }

  /**
   * Gets the current playback position.
   *
   * @return the current position in milliseconds, 0 on error
   */
  public double currentPositionMusic() {
    double currentPosition = 0;
    try {
      currentPosition = mMediaPlayer.getCurrentPosition();
    } catch (Exception e) {
      Log.d(TAG, "MediaPlayer error.");
      e.printStackTrace();
    }
    return currentPosition;
  }

  /**
   * Makes sure you dont leave resources lying around after mplayer is done playing. Should be
   * called from the onDestroy of the caller or when done with the media player
   */
  public void destroyMusicPlayer() {
    // Acts on the shared singleton; this helper's mMediaPlayer reference is not refreshed here.
    MediaPlayerSingleton.onDestroy();
  }
}
