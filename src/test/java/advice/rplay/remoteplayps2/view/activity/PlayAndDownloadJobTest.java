/*
 * Drives playback and download from the track list of SoundCloudActivity. setUp registers media
 * info for the stream addresses of tracks 1 and 2 on the served address, then starts the activity
 * and waits for the list. Tests click views inside a row. They then check the shared MediaPlayer,
 * the play bar, DownloadManager requests, toasts and the activity's log.
 */
package advice.rplay.remoteplayps2.view.activity;

import static advice.rplay.remoteplayps2.AppTestSupport.serve;
import static advice.rplay.remoteplayps2.AppTestSupport.titles;
import static advice.rplay.remoteplayps2.AppTestSupport.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import advice.rplay.remoteplayps2.AppTestSupport;
import advice.rplay.remoteplayps2.data.MediaPlayerSingleton;
import advice.rplay.remoteplayps2.view.R;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Playing a row from the list, and downloading it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayAndDownloadJobTest {

    private ActivityController<SoundCloudActivity> controller;
    private SoundCloudActivity activity;
    /**
     * The served base address; stream URLs and the expected download URI are built from it.
     */
    private String address;

    @Before
    public void setUp() throws Exception {
        address = serve(AppTestSupport.TRACKS);
        for (int id = 1; id <= 2; id++) { // the host's part: what the stream holds
            // Gives each stream 200000 ms of media, so the player has something to prepare for
            // both tracks.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream(id)), new ShadowMediaPlayer.MediaInfo(200000, 0));
        }
        controller = Robolectric.buildActivity(SoundCloudActivity.class).setup().visible();
        activity = controller.get();
        waitFor(() -> !titles(activity).isEmpty()); // Edm Fresh (2, no artwork), Edm Classic (1)
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private String stream(int id) {
        // Must match the URL the app sets as data source exactly, since media info and the
        // data-source assertion are compared by it.
        return address + "/tracks/" + id + "/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID";
    }

    private View row(int position, int id) {
        // Finds a view inside the list child at the given position: 0 is Edm Fresh (id 2), 1 is
        // Edm Classic (id 1).
        return ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(position).findViewById(id);
    }

    @Test
    public void tappingRowPlaysItAndPlayBarButtonPausesIt() throws Exception {
        // Starts row 1, then switches to row 0 while it plays. The play bar must show the new
        // title and a placeholder image for missing artwork, and the player must hold track 2's
        // stream.
        row(1, R.id.content_layout_outer).performClick();
        waitFor(() -> MediaPlayerSingleton.getInstance().isPlaying());
        row(0, R.id.content_layout_outer).performClick();
        assertEquals("Edm Fresh", activity.playBarTitle.getText().toString());
        assertNotNull("the placeholder of a track without artwork", activity.playBarImage.getDrawable());
        final MediaPlayer player = MediaPlayerSingleton.getInstance();
        assertEquals(DataSource.toDataSource(stream(2)), shadowOf(player).getDataSource());
        waitFor(() -> player.isPlaying());
        // The play bar button must pause the playing track.
        activity.playBarControl.performClick();
        assertFalse(player.isPlaying());
    }

    @Test
    public void playerErrorShowsLoadingErrorInPlayBar() throws Exception {
        row(0, R.id.content_layout_outer).performClick();
        // Fires an error on the shared player; the play bar must show the retry text.
        shadowOf(MediaPlayerSingleton.getInstance()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        waitFor(() -> activity.playBarTitle.getText().toString().equals("Loading Error - Try Again"));
    }

    @Test
    public void downloadButtonEnqueuesStreamAndCompletionReachesActivity() throws Exception {
        // The download button must queue one request for track 2's stream, without the client_id
        // query, titled with the track's title.
        row(0, R.id.btn_download).performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(address + "/tracks/2/stream", shadowOf(request).getUri().toString());
        assertEquals("Edm Fresh", shadowOf(request).getTitle().toString());
        assertTrue(ShadowToast.showedToast("Downloading.."));
        // 2000 of 4000 bytes is half, so the progress toast reads 50.
        shadowOf(request).setTotalSize(4000);
        shadowOf(request).setBytesSoFar(2000);
        waitFor(() -> ShadowToast.showedToast("Progress: 50"));
        int toasts = ShadowToast.shownToastCount();
        // Three seconds with the byte count unchanged must add no toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); // no bytes since: no progress again
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The completion broadcast for id 0 must reach the activity, which logs the title of the
        // downloaded track.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        waitFor(() -> ShadowLog.getLogsForTag("SoundCloudActivity").stream()
                .anyMatch(log -> log.msg.equals("Downloaded file onDownloadComplete: Edm Fresh")));
    }

    @Test
    public void failedDownloadShowsDownloadingFailed() throws Exception {
        row(0, R.id.btn_download).performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Marking the queued request failed must end in the failure toast.
        shadowOf(shadowOf(manager).getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        waitFor(() -> ShadowToast.showedToast("Downloading failed.."));
    }
}
