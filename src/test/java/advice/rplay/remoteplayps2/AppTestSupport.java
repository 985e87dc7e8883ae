package advice.rplay.remoteplayps2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import advice.rplay.remoteplayps2.view.R;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import soundcloud.SoundCloudServer;

/**
 * The SoundCloud replacement server for the tests (one per JVM: Config reads its address once),
 * the catalog the tests write, and waiting on the main looper.
 */
public final class AppTestSupport {

    /**
     * The server address goes into this property once per JVM, since Config reads it only once.
     */
    public static final String PROPERTY = "soundcloud.api.url.v2";
    /**
     * The path is relative to the working directory of the test run.
     */
    public static final File CATALOG = new File("target/test-catalog.json");
    // danceedm: 1 older with more likes, 2 newer with fewer likes and no artwork; 3 house
    public static final String TRACKS = "["
            + track(1, "Edm Classic", "\"/a/1.jpg\"", 5000, "Dance & EDM", "2016/01/01", "Kilowatt") + ","
            + track(2, "Edm Fresh", "null", 10, "Dance & EDM", "2016/12/01", "Aurora") + ","
            + track(3, "House Warm", "\"/a/3.jpg\"", 300, "House", "2016/06/01", "Deep Corners") + "]";

    private AppTestSupport() {
    }

    /**
     * Artwork is inserted as raw JSON, so pass a quoted string or null. All tracks share the same
     * duration and the 10:00:00 +0000 time.
     */
    private static String track(int id, String title, String artwork, int likes, String genre, String date,
                                String user) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"artwork_url\":" + artwork
                + ",\"duration\":3723000,\"likes_count\":" + likes + ",\"genre\":\"" + genre
                + "\",\"created_at\":\"" + date + " 10:00:00 +0000\",\"user\":{\"username\":\"" + user + "\"}}";
    }

    /** Writes the catalog and starts the server once; returns its address. */
    public static String serve(String catalogJson) throws Exception {
        // The file is rewritten on every call, while the server is started only once, with this
        // same path.
        CATALOG.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(CATALOG)) {
            out.write(catalogJson.getBytes(StandardCharsets.UTF_8));
        }
        // Locking on System.class makes concurrent callers start only one server. Port 0 lets the
        // server pick a free port.
        synchronized (System.class) {
            if (System.getProperty(PROPERTY) == null) {
                System.setProperty(PROPERTY, SoundCloudServer.start(0, CATALOG).getAddress());
            }
        }
        return System.getProperty(PROPERTY);
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 15 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is 15 s of real time. Each round advances the main looper by 50 ms of looper
        // time, then sleeps 10 ms so server threads can answer.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The titles the fragment's list shows. */
    public static List<String> titles(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        List<String> titles = new ArrayList<>();
        // Only rows currently attached are read, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.track_title)).getText().toString());
        }
        return titles;
    }

    /** The text of the snackbar shown in the view tree, or null. */
    public static String snackbarText(View view) {
        // The search is depth-first and returns the first snackbar text found.
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = snackbarText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
