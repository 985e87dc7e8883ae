package advice.rplay.remoteplayps2;

import advice.rplay.remoteplayps2.view.activity.SoundCloudActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, against the SoundCloud replacement server with the sample
 * catalog, and prints the titles of the first chart the list shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The whole catalog file is read as UTF-8 and served locally, so the list shows its tracks
        // rather than anything fetched from the network.
        AppTestSupport.serve(new String(Files.readAllBytes(Paths.get("stubs/soundcloud/catalog.json")),
                StandardCharsets.UTF_8));
        final SoundCloudActivity activity = Robolectric.buildActivity(SoundCloudActivity.class).setup().visible().get();
        // The chart arrives asynchronously, so printing before the list has rows would print
        // nothing.
        AppTestSupport.waitFor(() -> !AppTestSupport.titles(activity).isEmpty());
        System.out.println("Trending Dance & EDM:");
        for (String title : AppTestSupport.titles(activity)) {
            System.out.println("  " + title);
        }
    }
}
