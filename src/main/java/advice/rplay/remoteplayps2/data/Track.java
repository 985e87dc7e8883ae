/*
 * Gson target for one track in a SoundCloud response. Each field is filled from the JSON key in
 * its annotation, and a key absent from the JSON leaves the field null or 0.
 */
package advice.rplay.remoteplayps2.data;

import com.google.gson.annotations.SerializedName;

public class Track {
    @SerializedName("title")
    private String title;
    @SerializedName("uri")
    private String uri;
    /**
     * Filled from the "artwork_url" key; it stays null when the response gives no artwork.
     */
    @SerializedName("artwork_url")
    private String artworkURL;
    @SerializedName("duration")
    private int duration;
    @SerializedName("likes_count")
    private int likesCount;
    @SerializedName("user")
    private User user;

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public String getArtworkURL() {
        return artworkURL;
    }

    public int getDuration() {
        return duration;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public User getUser() {
        return user;
    }
}
