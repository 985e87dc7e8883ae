package advice.rplay.remoteplayps2.data;

/**
 * Config will contain important information
 * ex: client_id, api_url, etc
 */
public class Config {
    public static final String API_URL = "https://api.soundcloud.com";
    /**
     * Can be overridden with the soundcloud.api.url.v2 system property, which is read once when
     * this class loads.
     */
    public static final String API_URL_V2 = System.getProperty("soundcloud.api.url.v2", "https://api-v2.soundcloud.com");
    public static final String CLIENT_ID = "YOUR_SOUNDCLOUD_CLIENT_ID";
}
