package advice.rplay.remoteplayps2.data;

import com.google.gson.annotations.SerializedName;

/**
 * Collection is one entry of a SoundCloud chart
 */
public class Collection {
    /**
     * Gson fills this from the "track" key; it stays null when the key is absent.
     */
    @SerializedName("track")
    private Track track;

    public Track getTrack() {
        return track;
    }
}
