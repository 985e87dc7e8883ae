/*
 * Checks that MediaPlayerHelper absorbs the errors a released player raises: play and pause return
 * normally, isPlayMusic reports false and durationMusic reports zero.
 */
package advice.rplay.remoteplayps2.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import advice.rplay.remoteplayps2.data.MediaPlayerSingleton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerHelperTest {

    @After
    public void tearDown() {
        // Sets the shared player back to SILENT before onDestroy, so teardown calls on the already
        // released player do not throw.
        shadowOf(MediaPlayerSingleton.getInstance()).setInvalidStateBehavior(InvalidStateBehavior.SILENT);
        MediaPlayerSingleton.onDestroy();
    }

    @Test
    public void releasedPlayerErrorsStayInsideHelper() {
        MediaPlayerHelper helper = new MediaPlayerHelper(RuntimeEnvironment.getApplication());
        MediaPlayerSingleton player = MediaPlayerSingleton.getInstance();
        // EMULATE: like the framework, calls on a released player throw IllegalStateException
        shadowOf(player).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
        // Released before any helper call, so each of them meets the invalid-state path.
        player.release();

        helper.playMusic();
        helper.pauseMusic();
        assertFalse(helper.isPlayMusic());
        assertEquals(0, helper.durationMusic(), 0);
    }
}
