/*
 * Checks that SoundCloudHelper's chart and search calls reach the server set up by
 * AppTestSupport.serve and post their outcome on the default EventBus. A success posts
 * SoundCloudSuccessCallback, which the test reduces to a list of titles kept in arrival order. A
 * reply that cannot be read posts SoundCloudFailureCallback, which the test counts. The calls
 * finish off the test thread, so each assertion first waits on these counters.
 */
package advice.rplay.remoteplayps2.helper;

import static org.junit.Assert.assertEquals;

import advice.rplay.remoteplayps2.AppTestSupport;
import advice.rplay.remoteplayps2.data.Track;
import advice.rplay.remoteplayps2.event.EventSoundCloudController.SoundCloudFailureCallback;
import advice.rplay.remoteplayps2.event.EventSoundCloudController.SoundCloudSuccessCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundCloudHelperTest {

    /**
     * One entry per success event, in arrival order; each entry keeps the titles in the order the
     * event lists them.
     */
    private final List<List<String>> results = new ArrayList<>();
    private int failures;

    @Subscribe
    public void onSuccess(SoundCloudSuccessCallback event) {
        List<String> titles = new ArrayList<>();
        for (Track track : event.songs) {
            titles.add(track.getTitle());
        }
        results.add(titles);
    }

    @Subscribe
    public void onFailure(SoundCloudFailureCallback event) {
        failures++;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void chartAndSearchPostTracksInServerOrder() throws Exception {
        // The chart returns all three tracks in server order, while the search for "edm" returns
        // only the two matching titles, with Edm Classic first.
        AppTestSupport.serve(AppTestSupport.TRACKS);
        SoundCloudHelper helper = start();
        helper.genreSearch("trending", "soundcloud:genres:all-music");
        AppTestSupport.waitFor(() -> results.size() == 1);
        assertEquals(Arrays.asList("Edm Fresh", "House Warm", "Edm Classic"), results.get(0));

        helper.search("edm");
        AppTestSupport.waitFor(() -> results.size() == 2);
        assertEquals(Arrays.asList("Edm Classic", "Edm Fresh"), results.get(1));
    }

    @Test
    public void failedCallsPostFailure() throws Exception {
        // A body that is not JSON makes both calls fail; both must post failure and neither may
        // post success.
        AppTestSupport.serve("not json");
        SoundCloudHelper helper = start();
        helper.genreSearch("top", "soundcloud:genres:all-music");
        helper.search("edm");
        AppTestSupport.waitFor(() -> failures == 2);
        assertEquals(0, results.size());
    }

    private SoundCloudHelper start() {
        // Registers before the helper exists, so no event it posts is missed; tearDown
        // unregisters.
        EventBus.getDefault().register(this);
        return new SoundCloudHelper(RuntimeEnvironment.getApplication());
    }
}
