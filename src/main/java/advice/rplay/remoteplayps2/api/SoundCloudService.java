/*
 * Declares the SoundCloud HTTP calls as asynchronous Retrofit methods: each path carries the
 * client id and the parsed body goes to the Callback instead of being returned.
 */
package advice.rplay.remoteplayps2.api;

import advice.rplay.remoteplayps2.data.Config;
import advice.rplay.remoteplayps2.data.Track;
import advice.rplay.remoteplayps2.data.TrackHolder;
import advice.rplay.remoteplayps2.data.TrackHolderV2;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface SoundCloudService {

    @GET("/tracks?client_id="+Config.CLIENT_ID)
    void getRecentTracks(@Query("created_at[from]") String date, Callback<List<Track>> callback);

    @GET("/search/tracks?client_id="+Config.CLIENT_ID)
    void getSearchTracks(@QueryMap Map<String, String> params, Callback<TrackHolder> callback);

    /**
     * Shares the path of getRecentTracks but expects a paginated TrackHolderV2 body; all other
     * query parameters come from the map.
     */
    @GET("/tracks?client_id="+Config.CLIENT_ID)
    void getSearchTracksV2(@QueryMap Map<String, String> params, Callback<TrackHolderV2> callback);

    @GET("/charts?client_id="+Config.CLIENT_ID)
    void getGenreTracks(@QueryMap Map<String, String> params, Callback<TrackHolderV2> callback);
}
