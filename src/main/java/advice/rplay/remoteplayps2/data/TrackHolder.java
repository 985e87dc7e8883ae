/*
 * Immutable pairing of a Track list with its next_href string, the body shape getSearchTracks
 * expects.
 */
package advice.rplay.remoteplayps2.data;

import java.util.List;

public class TrackHolder {
    public final String next_href;
    public final List<Track> collection;

    public TrackHolder(String next_href, List<Track> collection) {
        this.next_href = next_href;
        this.collection = collection;
    }
}
