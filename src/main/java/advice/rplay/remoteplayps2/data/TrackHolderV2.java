/*
 * Like TrackHolder, but the list holds Collection items, and @SerializedName ties each field to
 * its JSON key for Gson.
 */
package advice.rplay.remoteplayps2.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackHolderV2 {
    @SerializedName("next_href")
    public final String next_href;
    @SerializedName("collection")
    public final List<Collection> collection;

    public TrackHolderV2(String next_href, List<Collection> collection) {
        this.next_href = next_href;
        this.collection = collection;
    }
}
