/*
 * Runs SoundCloud track searches through Retrofit services obtained from SoundCloudBuilder and
 * reports the outcome on the default EventBus rather than by return value. Both public methods
 * build a query map, call the V2 service asynchronously and, in the callback, post either a
 * success event carrying a list of tracks or an empty failure event. Genre results are unwrapped
 * first, so subscribers always receive plain Track lists. Callers must have a subscriber
 * registered before the response arrives.
 */
package advice.rplay.remoteplayps2.helper;

import advice.rplay.remoteplayps2.api.SoundCloudBuilder;
import advice.rplay.remoteplayps2.api.SoundCloudService;
import advice.rplay.remoteplayps2.data.Collection;
import advice.rplay.remoteplayps2.data.Track;
import advice.rplay.remoteplayps2.data.TrackHolder;
import advice.rplay.remoteplayps2.data.TrackHolderV2;
import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.event.EventSoundCloudController;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@PerSection public class SoundCloudHelper {

  private static final String TAG = "SoundCloudHelper";
  private SoundCloudService soundCloudServiceV1;
  private SoundCloudService soundCloudServiceV2;

  @Inject public SoundCloudHelper(Context context) {
    initialSoundCloudServiceV1();
    initialSoundCloudServiceV2();
  }

  private void initialSoundCloudServiceV1() {
    soundCloudServiceV1 = SoundCloudBuilder.getService();
  }

  private void initialSoundCloudServiceV2() {
    soundCloudServiceV2 = SoundCloudBuilder.getServiceV2();
  }

  public void search(String keyword) {
    Log.d(TAG, "Search keyword: " + keyword);
    // Each request asks for up to 200 results (limit) and uses filter=all.
    Map<String, String> query = new HashMap<String, String>();
    query.put("q", keyword);
    query.put("filter", "all");
    query.put("limit", "200");
    query.put("linked_partitioning", "1");
    soundCloudServiceV2.getSearchTracks(query, new Callback<TrackHolder>() {
      @Override public void success(TrackHolder trackHolder, Response response) {
        Log.d(TAG, response.getReason());
        // The search response already holds Track objects, so the collection is posted unchanged.
        Log.d(TAG, "Response total: " + trackHolder.collection.size());
        EventBus.getDefault()
            .post(new EventSoundCloudController.SoundCloudSuccessCallback(trackHolder.collection));
      }

      // The failure event carries no details; the RetrofitError is only logged.
      @Override public void failure(RetrofitError error) {
        Log.d(TAG, "Error: " + error);
        EventBus.getDefault().post(new EventSoundCloudController.SoundCloudFailureCallback());
      }
    });
  }

  public void genreSearch(String genreCategory, String genre) {
    Log.d(TAG, "Search genre: " + genreCategory + " " + genre);
    Map<String, String> query = new HashMap<String, String>();
    // genreCategory is sent as the kind parameter and genre as the genre parameter.
    query.put("kind", genreCategory);
    query.put("genre", genre);
    query.put("limit", "200");
    query.put("linked_partitioning", "1");
    soundCloudServiceV2.getGenreTracks(query, new Callback<TrackHolderV2>() {
      @Override public void success(TrackHolderV2 trackHolderV2, Response response) {
        Log.d(TAG, response.getReason());
        Log.d(TAG, "Response total: " + trackHolderV2.collection.size());
        // Genre responses wrap each track in a Collection. The loop unwraps them, so a response of
        // 3 Collection items posts a list of 3 Tracks, the same type the keyword search posts.
        List<Track> songs = new ArrayList<Track>();
        for (Collection track : trackHolderV2.collection) {
          songs.add(track.getTrack());
        }
        EventBus.getDefault().post(new EventSoundCloudController.SoundCloudSuccessCallback(songs));
      }

      // The genre failure is handled the same way as the keyword failure.
      @Override public void failure(RetrofitError error) {
        Log.d(TAG, "Error: " + error);
        EventBus.getDefault().post(new EventSoundCloudController.SoundCloudFailureCallback());
      }
    });
  }
}
