/*
 * Binds one parsed track into a SoundCloudAdapter row and checks the row's duration text and its
 * artwork when the track has none.
 */
package advice.rplay.remoteplayps2.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import advice.rplay.remoteplayps2.data.Track;
import advice.rplay.remoteplayps2.view.R;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundCloudAdapterTest {

    @Test
    public void rowShowsReducedDurationAndPlaceholderArtwork() {
        // Themed context so the row layout inflates with the app theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        SoundCloudAdapter adapter = new SoundCloudAdapter(null);
        // The duration is 3723000 ms, which is 3723 s, or 1 h 2 min 3 s, shown as "01:02:03". The
        // null artwork_url must give the ic_launcher1 placeholder.
        adapter.setTracks(Collections.singletonList(new Gson().fromJson("{\"title\":\"Long Mix\","
                + "\"duration\":3723000,\"artwork_url\":null,\"user\":{\"username\":\"Aurora\"}}", Track.class)));

        // Creates and binds the holder directly, with no layout pass, so the row's views can be
        // read right after binding.
        SoundCloudAdapter.SoundCloudHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("01:02:03", ((TextView) holder.itemView.findViewById(R.id.duration)).getText().toString());
        ImageView artwork = (ImageView) holder.itemView.findViewById(R.id.user_profile_image_inner);
        assertEquals(R.mipmap.ic_launcher1, shadowOf(artwork.getDrawable()).getCreatedFromResId());
    }
}
