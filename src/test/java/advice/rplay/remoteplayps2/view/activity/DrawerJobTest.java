/*
 * Drives the navigation drawer items of SoundCloudActivity: remove ads and donate through in-app
 * billing, app invites, the interstitial ad and the store page, plus the invite deep link and
 * activity recreation. IabHelper's owned-purchase record is cleared before and after each test, so
 * only tests that record purchases start with any. Each test calls start(), optionally with a
 * launch intent, and picks drawer items through the navigation menu. tearDown needs the controller
 * that start() sets.
 */
package advice.rplay.remoteplayps2.view.activity;

import static advice.rplay.remoteplayps2.AppTestSupport.serve;
import static advice.rplay.remoteplayps2.AppTestSupport.snackbarText;
import static advice.rplay.remoteplayps2.AppTestSupport.titles;
import static advice.rplay.remoteplayps2.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import advice.rplay.remoteplayps2.AppTestSupport;
import advice.rplay.remoteplayps2.data.InterstitialAdSingleton;
import advice.rplay.remoteplayps2.google_in_app_pay.IabHelper;
import advice.rplay.remoteplayps2.helper.InAppPurchaseHelper;
import advice.rplay.remoteplayps2.view.R;

import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appinvite.AppInviteInvitation;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The drawer's remove ads, donate, invites, ads and rate me.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobTest {

    private ActivityController<SoundCloudActivity> controller;
    private SoundCloudActivity activity;

    @Before
    public void setUp() throws Exception {
        serve(AppTestSupport.TRACKS);
        // Owned purchases are held in IabHelper statically, so a test that records them would
        // otherwise leak them into the next.
        IabHelper.clearOwnedPurchasesForTest();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        IabHelper.clearOwnedPurchasesForTest();
    }

    private void start(Intent intent) {
        controller = Robolectric.buildActivity(SoundCloudActivity.class, intent).setup().visible();
        activity = controller.get();
    }

    private void drawerItem(int id) {
        // Runs the menu item's action directly, without opening the drawer first.
        activity.nvDrawer.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void unpaidRemoveAdsAndDonateEndInErrorPurchasing() throws Exception {
        start(null);
        drawerItem(R.id.remove_ads);
        // With nothing bought, both billing items end in the same toast; resetting ShadowToast
        // makes the second wait need a new toast instead of matching the first.
        waitFor(() -> "Error purchasing".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        drawerItem(R.id.donate);
        waitFor(() -> "Error purchasing".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ownedPurchasesAreConsumedOrRemoveAds() throws Exception {
        // With both SKUs owned at start, the donation is answered with the "Thank you" toast and
        // remove ads sets isRemoveAds. Picking remove ads afterwards must not report an error.
        IabHelper.recordOwnedPurchaseForTest(InAppPurchaseHelper.SKU_REMOVE_ADS);
        IabHelper.recordOwnedPurchaseForTest(InAppPurchaseHelper.SKU_DONATE);
        start(null);
        waitFor(() -> ShadowToast.showedToast("Thank you"));
        waitFor(() -> InAppPurchaseHelper.isRemoveAds);
        drawerItem(R.id.remove_ads);
        // Advances main-looper time by a second so a delayed error toast would have appeared
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowToast.showedToast("Error purchasing"));
    }

    @Test
    public void invitesStartsInvitationScreen() throws Exception {
        start(null);
        drawerItem(R.id.app_invites);
        // The invite item must start the invitation screen for result, with title, message and
        // call to action from the app's strings and the "FireBase_Invites_Text" deep link.
        Intent invitation = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AppInviteInvitation.ACTION_INVITE, invitation.getAction());
        assertEquals(activity.getString(R.string.invitation_title), invitation.getStringExtra(AppInviteInvitation.EXTRA_TITLE));
        assertEquals(activity.getString(R.string.invitation_message), invitation.getStringExtra(AppInviteInvitation.EXTRA_MESSAGE));
        assertEquals(Uri.parse("FireBase_Invites_Text"), invitation.getParcelableExtra(AppInviteInvitation.EXTRA_DEEP_LINK));
        assertEquals(activity.getString(R.string.invitation_cta),
                invitation.getStringExtra(AppInviteInvitation.EXTRA_CALL_TO_ACTION));
    }

    @Test
    public void startedFromDeepLinkSaysHello() throws Exception {
        // Launching with a VIEW intent on the invite link must show the greeting snackbar.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("FireBase_Invites_Text")));
        waitFor(() -> "Hello from FireBase Invites".equals(snackbarText(activity.mainView)));
    }

    @Test
    public void drawerActionShowsInterstitialsAndClosedAdLoadsNext() throws Exception {
        start(null);
        final InterstitialAd ad = InterstitialAdSingleton.getInstance(activity);
        // The ad loads some time after start; display_ad is picked only once it is loaded.
        waitFor(ad::isLoaded);
        // Counts InterstitialAd log lines so far; the drawer action must add exactly two more.
        final int shown = ShadowLog.getLogsForTag("InterstitialAd").size();
        drawerItem(R.id.display_ad);
        // Showing the ad leaves it not loaded, and the next wait expects a new ad to load.
        assertFalse(ad.isLoaded());
        waitFor(ad::isLoaded);
        waitFor(() -> ShadowLog.getLogsForTag("InterstitialAd").size() == shown + 2); // AdHelper's and the activity's
    }

    @Test
    public void rotationKeepsListAdsAndGenreDialogWorking() throws Exception {
        start(null);
        controller.recreate(); // a rotation: the fragment comes again, a second AdHelper takes the same ad
        // After recreate, controller.get() returns the new activity, so the field must be
        // refreshed before use.
        activity = controller.get();
        waitFor(() -> !titles(activity).isEmpty());
        final InterstitialAd ad = InterstitialAdSingleton.getInstance(activity);
        waitFor(ad::isLoaded);
        drawerItem(R.id.display_ad);
        assertFalse(ad.isLoaded());
        activity.genreTab.performClick();
        // The genre dialog must be built on the recreated activity, not on the destroyed one.
        assertSame(activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void rateMeOpensStorePage() throws Exception {
        start(null);
        drawerItem(R.id.rate_me);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate me opens the market page for this package as exactly one started activity.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
