/*
 * Connects a SoundCloud screen's panel to helpers for the media player, SoundCloud search,
 * Firebase auth, Facebook login, invites, ads and in-app purchases. Calls from the view pass
 * straight down to one helper. Results come back as greenrobot EventBus events, and the @Subscribe
 * handlers either forward them to the panel or pass them to another helper. The panel and activity
 * references are set after construction, so setPanel and setActivity must run before any handler
 * or method that reads them. Teardown is split: onStop unregisters the purchase receiver, while
 * onDestroy releases the player and removes the auth listener.
 */
package advice.rplay.remoteplayps2.presenter;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.event.EventAdController;
import advice.rplay.remoteplayps2.event.EventDialogController;
import advice.rplay.remoteplayps2.event.EventFacebookController;
import advice.rplay.remoteplayps2.event.EventFirebaseAuthController;
import advice.rplay.remoteplayps2.event.EventGenreController;
import advice.rplay.remoteplayps2.event.EventInAppPurchaseController;
import advice.rplay.remoteplayps2.event.EventMediaPlayerController;
import advice.rplay.remoteplayps2.event.EventPlayBarController;
import advice.rplay.remoteplayps2.event.EventSoundCloudController;
import advice.rplay.remoteplayps2.helper.AdHelper;
import advice.rplay.remoteplayps2.helper.FacebookHelper;
import advice.rplay.remoteplayps2.helper.FirebaseHelper;
import advice.rplay.remoteplayps2.helper.InAppPurchaseHelper;
import advice.rplay.remoteplayps2.helper.InvitesHelper;
import advice.rplay.remoteplayps2.helper.MediaPlayerHelper;
import advice.rplay.remoteplayps2.helper.SoundCloudHelper;
import advice.rplay.remoteplayps2.presenter.base.BasePresenterWithEventbus;
import advice.rplay.remoteplayps2.view.activity.SoundCloudActivity;
import advice.rplay.remoteplayps2.view.panel.SoundCloudActivityPanel;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.AccessToken;
import com.google.firebase.auth.AuthCredential;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PerSection
public class SoundCloudActivityPresenter extends BasePresenterWithEventbus<SoundCloudActivityPanel> {

    /**
     * Log tag for the purchase and ad messages; the media error logs below use their own literal
     * tag instead.
     */
    private static final String TAG = "SoundCloudActivityPresenter";

    /**
     * Each helper is set once in the constructor and never reassigned; most public methods below
     * are one-line delegates to a single helper.
     */
    private FacebookHelper facebookHelper;
    private FirebaseHelper firebaseHelper;
    private MediaPlayerHelper mediaPlayerHelper;
    private SoundCloudHelper soundCloudHelper;
    private InAppPurchaseHelper inAppPurchaseHelper;
    private InvitesHelper invitesHelper;
    private AdHelper adHelper;

    /**
     * Set only by setPanel; the handlers that update the view dereference it, so it must be
     * non-null before events are delivered.
     */
    private SoundCloudActivityPanel panel;
    /**
     * Set only by setActivity and passed on in handleFacebookAccessToken and the register-account
     * handler; it stays null until setActivity runs.
     */
    private SoundCloudActivity activity;

    /**
     * Dagger reaches this through SoundCloudActivityPresenter_Factory, whose get() passes the
     * helpers in this exact parameter order.
     */
    @Inject
    public SoundCloudActivityPresenter(MediaPlayerHelper mediaPlayerHelper, SoundCloudHelper soundCloudHelper, FirebaseHelper firebaseHelper, InAppPurchaseHelper inAppPurchaseHelper, AdHelper adHelper, FacebookHelper facebookHelper, InvitesHelper invitesHelper) {
        this.mediaPlayerHelper = mediaPlayerHelper;
        this.soundCloudHelper = soundCloudHelper;
        this.firebaseHelper = firebaseHelper;
        this.inAppPurchaseHelper = inAppPurchaseHelper;
        this.adHelper = adHelper;
        this.facebookHelper = facebookHelper;
        this.invitesHelper = invitesHelper;
    }

    /**
     * Runs the base teardown first, then frees the media player and detaches the Firebase
     * auth-state listener, pairing the add done by addFirebaseAuthListener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyMusic();
        removeFirebaseAuthListener();
    }

    /**
     * Unregisters the purchase helper's receiver; kept apart from onDestroy, which only handles
     * player and auth cleanup.
     */
    public void onStop() {
        inAppPurchaseHelper.unRegisterReciever();
    }

    /**
     * The music methods hold no state here and go straight to the media player helper; duration
     * and position come back as double in whatever unit that helper uses.
     */
    public void playMusic() {
        mediaPlayerHelper.playMusic();
    }

    public void pauseMusic() {
        mediaPlayerHelper.pauseMusic();
    }

    public void resetMusic() {
        mediaPlayerHelper.resetMusic();
    }

    public boolean isPlayMusic() {
        return mediaPlayerHelper.isPlayMusic();
    }

    public double durationMusic() {
        return mediaPlayerHelper.durationMusic();
    }

    public double currentPositionMusic() {
        return mediaPlayerHelper.currentPositionMusic();
    }

    public void destroyMusic() {
        mediaPlayerHelper.destroyMusicPlayer();
    }

    /**
     * Returns nothing to the caller; the only SoundCloud result handled in this presenter is
     * SoundCloudSuccessCallback, which hides the spinner.
     */
    public void search(String keyword) {
        soundCloudHelper.search(keyword);
    }

    /**
     * Paired with removeFirebaseAuthListener, which onDestroy already calls.
     */
    public void addFirebaseAuthListener() {
        firebaseHelper.addAuthStateListener();
    }

    /**
     * Prepares the invites helper with the given activity; sendInvite and onInviteSentResult go
     * through the same helper.
     */
    public void buildGoogleApiClient(AppCompatActivity appCompatActivity) {
        invitesHelper.buildGoogleApiClient(appCompatActivity);
    }

    public void sendInvite() {
        invitesHelper.displayInvitePicker();
    }

    public void removeFirebaseAuthListener() {
        firebaseHelper.removeAuthStateListener();
    }

    /**
     * Takes the activity as an argument, whereas handleFacebookAccessToken supplies the stored
     * one.
     */
    public void signInFacebookCredentials(Activity activity, AuthCredential credential) {
        firebaseHelper.signInFacebookCredentials(activity, credential);
    }

    /**
     * Needed before handleFacebookAccessToken or an onRegisterAccount event, since both pass this
     * field on to Firebase.
     */
    public void setActivity(SoundCloudActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when no ad is loaded; once a shown ad closes, AdClosedEvent triggers loading
     * the next interstitial.
     */
    public void showAd() {
        if (adHelper.isAdLoaded()) {
            adHelper.showAd();
        }
    }

    /**
     * Stops the remove-ads item from being bought twice: when the helper already reports it owned,
     * only a debug line is logged.
     */
    public void buyRemoveAds(Activity activity) {
        if (inAppPurchaseHelper.isAds()) Log.d(TAG, "Ads already PURCHASED");
        else inAppPurchaseHelper.purchaseRemoveAds(activity);
    }

    /**
     * Has no ownership check, so every call goes to purchaseDonate.
     */
    public void giveDonation(Activity activity) {
        inAppPurchaseHelper.purchaseDonate(activity);
    }

    /**
     * Turns the Facebook token into a Firebase credential and signs in with the activity stored by
     * setActivity.
     */
    public void handleFacebookAccessToken(AccessToken token) {
        signInFacebookCredentials(activity, facebookHelper.getCredential(token));
    }

    /**
     * Only the Facebook helper sees these results; invite results arrive through
     * onInviteSentResult, a separate entry point.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        facebookHelper.onActivityResult(requestCode, resultCode, data);
    }

    public void loginWithFacebookAccount(Activity activity) {
        facebookHelper.login(activity);
    }

    public void onInviteSentResult(int requestCode, int resultCode, Intent data) {
        invitesHelper.onSentResult(requestCode, resultCode, data);
    }


    @Override
    public void setPanel(SoundCloudActivityPanel panel) {
        this.panel = panel;
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver each handler on the main thread, so the panel can be
     * touched directly even when the event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMediaPlayerController.MediaPlayerOnCompletion response) {
        panel.mediaPlayerOnCompletion(response.mp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMediaPlayerController.MediaPlayerOnPrepared response) {
        panel.mediaPlayerOnPrepared(response.mp);
    }

    /**
     * Logs the what code by name under the "Streaming Media" tag, then hands the player to the
     * panel; a code matching no case writes no log, but the panel is still told.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMediaPlayerController.MediaPlayerOnError response) {
        int what = response.what;
        int extra = response.extra;

        switch (what) {
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                Log.d("Streaming Media", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Log.d("Streaming Media", "MEDIA_ERROR_SERVER_DIED");
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                Log.d("Streaming Media", "MEDIA_ERROR_TIMED_OUT");
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
                Log.d("Streaming Media", "MEDIA_ERROR_IO");
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                Log.d("Streaming Media", "MEDIA_ERROR_MALFORMED");
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Log.d("Streaming Media", "MEDIA_ERROR_UNKNOWN");
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                Log.d("Streaming Media", "MEDIA_ERROR_UNSUPPORTED");
                break;
        }
        // Compares extra against the MEDIA_INFO constants in the same way; a value matching none
        // falls through without a log.
        switch (extra) {
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                Log.d("Streaming Media", "MEDIA_INFO_BAD_INTERLEAVING");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.d("Streaming Media", "MEDIA_INFO_BUFFERING_END");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.d("Streaming Media", "MEDIA_INFO_METADATA_UPDATE");
                break;
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                Log.d("Streaming Media", "MEDIA_INFO_METADATA_UPDATE");
                break;
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                Log.d("Streaming Media", "MEDIA_INFO_UNKNOWN");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                Log.d("Streaming Media", "MEDIA_INFO_VIDEO_RENDERING_START");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                Log.d("Streaming Media", "MEDIA_INFO_VIDEO_TRACK_LAGGING");
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                Log.d("Streaming Media", "MEDIA_INFO_NOT_SEEKABLE");
                break;
        }
        panel.mediaPlayerOnError(response.mp);
    }

    /**
     * The play-bar events only relay a title, an image or an open request to the panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPlayBarController.PlayBarChangeTitle response) {
        panel.setPlayBarTitle(response.title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPlayBarController.PlayBarChangeImage response) {
        panel.setPlayBarImage(response.image);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPlayBarController.PlayBarOpenEvent response) {
        panel.openPlayBar();
    }

    /**
     * Auth state changes are forwarded as-is to the panel's signed-in and signed-out callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFirebaseAuthController.SignedInEvent response) {
        panel.onSignedIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFirebaseAuthController.SignedOutEvent response) {
        panel.onSignedOut();
    }

    /**
     * Passes the whole Firebase task, leaving any success check to the panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFirebaseAuthController.onAuthFacebookCredentialsCompleted response) {
        panel.onFacebookCredentialsCompleted(response.task);
    }

    /**
     * Success carries the new account's email, while the failure event carries nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFirebaseAuthController.onCreateAccountSuccess response) {
        panel.onFirebaseCredentialsCompleted(response.email);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFirebaseAuthController.onCreateAccountFailed response) {
        panel.onFirebaseCredentialsFailed();
    }

    /**
     * Hides the keyboard and shows the spinner before starting account creation; the outcome comes
     * back as onCreateAccountSuccess or onCreateAccountFailed above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDialogController.onRegisterAccount response) {
        panel.closeKeyboard();
        panel.showSpinner(true);
        firebaseHelper.createAccount(activity, response.email, response.password);
    }

    /**
     * Both a donation purchase and DonationPurchasedEvent end in donationPurchased, one passing
     * the purchase and the other the inventory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInAppPurchaseController.PurchaseDonateEvent response) {
        inAppPurchaseHelper.donationPurchased(response.purchase);
    }

    /**
     * Buying remove-ads and finding it already owned both set the ads state to PURCHASED; only
     * AdsNotPurchasedEvent sets NOT_PURCHASED.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInAppPurchaseController.PurchaseRemoveAdsEvent response) {
        inAppPurchaseHelper.showAds(InAppPurchaseHelper.PURCHASED);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInAppPurchaseController.PurchaseFailedEvent response) {
        panel.onPurchaseFailed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInAppPurchaseController.ConsumeEvent response) {
        panel.onConsume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInAppPurchaseController.ConsumeFailedEvent response) {
        panel.onConsumeFailed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInAppPurchaseController.AdsPurchasedEvent response) {
        inAppPurchaseHelper.showAds(InAppPurchaseHelper.PURCHASED);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInAppPurchaseController.AdsNotPurchasedEvent response) {
        inAppPurchaseHelper.showAds(InAppPurchaseHelper.NOT_PURCHASED);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInAppPurchaseController.DonationPurchasedEvent response) {
        inAppPurchaseHelper.donationPurchased(response.inventory);
    }

    /**
     * A query request makes the helper ask for owned items; a failed query is reported to the
     * panel below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInAppPurchaseController.QueryInventoryEvent response) {
        inAppPurchaseHelper.queryPurchasedItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInAppPurchaseController.QueryInventoryFailedEvent response) {
        panel.onQueryInventoryFailed();
    }

    /**
     * Loads a fresh interstitial after each close so showAd can find one ready; the other four ad
     * events only log.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAdController.AdClosedEvent response) {
        adHelper.loadInterstitialAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAdController.AdFailedToLoadEvent response) {
        Log.d(TAG, "AdFailedToLoadEvent");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAdController.AdLeftApplicationEvent response) {
        Log.d(TAG, "AdLeftApplicationEvent");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAdController.AdOpenedEvent response) {
        Log.d(TAG, "AdOpenedEvent");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAdController.AdLoadedEvent response) {
        Log.d(TAG, "AdLoadedEvent");
    }

    /**
     * Facebook login outcomes are relayed to the panel, with the login result on success only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFacebookController.SuccessEvent response) {
        panel.onFacebookSuccess(response.loginResult);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFacebookController.CancelEvent response) {
        panel.onFacebookCancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFacebookController.ErrorEvent response) {
        panel.onFacebookError();
    }

    /**
     * Spinner pairing in this presenter: LoadGenreEvent and onRegisterAccount show it, and this
     * event hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSoundCloudController.SoundCloudSuccessCallback response) {
        panel.showSpinner(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGenreController.LoadGenreEvent response) {
        panel.showSpinner(true);
    }
}
