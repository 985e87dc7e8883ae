/*
 * Result events for a SoundCloud track request. Success carries the list of tracks; failure
 * carries nothing.
 */
package advice.rplay.remoteplayps2.event;

import advice.rplay.remoteplayps2.data.Track;

import java.util.List;

public class EventSoundCloudController {
    public static class SoundCloudSuccessCallback {
        public List<Track> songs;

        public SoundCloudSuccessCallback(List<Track> songs) {
            this.songs = songs;
        }
    }

    public static class SoundCloudFailureCallback {
    }
}
