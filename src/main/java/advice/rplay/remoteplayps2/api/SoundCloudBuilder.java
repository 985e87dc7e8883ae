/*
 * Holds two REST clients for the same SoundCloudService interface, one for each API base address;
 * each is built once, when the class loads, and shared by every caller.
 */
package advice.rplay.remoteplayps2.api;

import advice.rplay.remoteplayps2.data.Config;

import retrofit.RestAdapter;

/**
 * SoundCloudBuilder will hold retrofit builder that contain important static parameters
 * for making REST API
 */
public class SoundCloudBuilder {

    private static final RestAdapter REST_ADAPTER =
            new RestAdapter.Builder().setEndpoint(Config.API_URL).build();
    private static final SoundCloudService SERVICE =
            REST_ADAPTER.create(SoundCloudService.class);

    /**
     * Only the endpoint differs from the first adapter, so which getter a caller uses decides the
     * base URL a call goes to.
     */
    private static final RestAdapter REST_ADAPTER_V2 =
            new RestAdapter.Builder().setEndpoint(Config.API_URL_V2).build();
    private static final SoundCloudService SERVICE_V2 =
            REST_ADAPTER_V2.create(SoundCloudService.class);

    public static SoundCloudService getService() {
        return SERVICE;
    }

    public static SoundCloudService getServiceV2() {
        return SERVICE_V2;
    }
}
