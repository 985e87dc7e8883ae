package advice.rplay.remoteplayps2;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import advice.rplay.remoteplayps2.view.R;
import advice.rplay.remoteplayps2.view.activity.SoundCloudActivity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soundcloud.SoundCloudServer;

/**
 * Starts the app in its host, Robolectric, against the SoundCloud replacement server with the sample
 * catalog, and prints the titles of the first chart the list shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("soundcloud.api.url.v2") == null) {
            SoundCloudServer server = SoundCloudServer.start(0, new File("stubs/soundcloud/catalog.json"));
            System.setProperty("soundcloud.api.url.v2", server.getAddress());
        }
        SoundCloudActivity activity = Robolectric.buildActivity(SoundCloudActivity.class).setup().visible().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        long end = System.currentTimeMillis() + 20000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        System.out.println("Trending Dance & EDM:");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.track_title)).getText());
        }
    }
}
