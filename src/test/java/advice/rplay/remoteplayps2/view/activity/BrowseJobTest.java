/*
 * Drives browsing in SoundCloudActivity: the first chart shown on start, onboarding versus main
 * page depending on a saved signature, the genre dialog's kind and genre picks, and the drawer's
 * search run by the keyboard's search action. Every test serves the same tracks and starts through
 * start(), which waits until the list shows titles. Charts and searches return asynchronously, so
 * each check waits for the expected titles instead of asserting at once.
 */
package advice.rplay.remoteplayps2.view.activity;

import static advice.rplay.remoteplayps2.AppTestSupport.serve;
import static advice.rplay.remoteplayps2.AppTestSupport.titles;
import static advice.rplay.remoteplayps2.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import advice.rplay.remoteplayps2.AppTestSupport;
import advice.rplay.remoteplayps2.utils.SharedPreferencesUtils;
import advice.rplay.remoteplayps2.view.R;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Start, charts, search, drawer and keyboard.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobTest {

    /**
     * Set by start(); tearDown uses it, so every test must call start() first.
     */
    private ActivityController<SoundCloudActivity> controller;

    @Before
    public void setUp() throws Exception {
        serve(AppTestSupport.TRACKS);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private SoundCloudActivity start() throws Exception {
        controller = Robolectric.buildActivity(SoundCloudActivity.class).setup().visible();
        final SoundCloudActivity activity = controller.get();
        // The list fills only after the server answers; returning earlier would leave titles()
        // empty.
        waitFor(() -> !titles(activity).isEmpty());
        return activity;
    }

    @Test
    public void startListsTrendingDanceChartBehindOnboarding() throws Exception {
        final SoundCloudActivity activity = start();
        // Start shows the trending dance chart with two titles in server order, with the pager
        // kept INVISIBLE behind onboarding.
        assertEquals(Arrays.asList("Edm Fresh", "Edm Classic"), titles(activity));
        waitFor(() -> activity.onboardingLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, activity.viewPager.getVisibility());
    }

    @Test
    public void startWithSavedSignatureShowsMainPage() throws Exception {
        // A saved signature counts as signed in: start goes straight to the pager and top bar,
        // with onboarding left INVISIBLE rather than GONE as after a sign-up.
        SharedPreferencesUtils.setEntryPreference(RuntimeEnvironment.getApplication(), SharedPreferencesUtils.KEY_SIGNATURE, "a@b.co");
        final SoundCloudActivity activity = start();
        waitFor(() -> activity.viewPager.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.ablTop.getVisibility());
        assertEquals(View.INVISIBLE, activity.onboardingLayout.getVisibility());
    }

    @Test
    public void genreCardLoadsItsChartOfTheKindPicked() throws Exception {
        final SoundCloudActivity activity = start();
        activity.genreTab.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog stays up across picks. A genre pick loads that genre's chart (house gives one
        // title). Picking a kind and then dance reloads under that kind: top lists Edm Classic
        // first, trending lists Edm Fresh first.
        dialog.findViewById(R.id.house_genre).performClick();
        waitFor(() -> titles(activity).equals(Collections.singletonList("House Warm")));
        dialog.findViewById(R.id.top).performClick();
        dialog.findViewById(R.id.dance_edm_genre).performClick();
        waitFor(() -> titles(activity).equals(Arrays.asList("Edm Classic", "Edm Fresh")));
        dialog.findViewById(R.id.trending).performClick();
        dialog.findViewById(R.id.dance_edm_genre).performClick();
        waitFor(() -> titles(activity).equals(Arrays.asList("Edm Fresh", "Edm Classic")));
    }

    @Test
    public void drawerSearchFocusesFieldAndKeyboardSearchListsMatches() throws Exception {
        SharedPreferencesUtils.setEntryPreference(RuntimeEnvironment.getApplication(), SharedPreferencesUtils.KEY_SIGNATURE, "a@b.co");
        final SoundCloudActivity activity = start();
        waitFor(() -> activity.ablTop.getVisibility() == View.VISIBLE);
        // The main page must be showing (ablTop visible) before the menu button can open the
        // drawer.
        activity.menu.performClick();
        waitFor(() -> { // the host draws no frames: the test runs the drawer's slide
            activity.drawerLayout.computeScroll();
            return activity.drawerLayout.isDrawerOpen(Gravity.LEFT);
        });
        // The drawer's search item must move focus to the search field, so the text set next goes
        // there.
        activity.nvDrawer.getMenu().performIdentifierAction(R.id.soundcloud_search, 0);
        assertTrue(activity.searchInput.hasFocus());
        activity.searchInput.setText("kilowatt");
        // The keyboard's search action starts the query; the list then holds only the server's
        // matches, here one track for "kilowatt".
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> titles(activity).equals(Collections.singletonList("Edm Classic")));
        activity.searchInput.setText("nothing like it");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query with no match shows no_search_result and hides the list with GONE.
        waitFor(() -> activity.findViewById(R.id.no_search_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerview).getVisibility());
    }
}
