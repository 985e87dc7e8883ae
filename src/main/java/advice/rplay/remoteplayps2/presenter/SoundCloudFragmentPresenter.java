/*
 * Sits between the SoundCloud fragment's panel and the helpers. Panel actions are passed to the
 * helpers, and their results come back as EventBus events, which the subscriber methods forward to
 * the panel on the main thread. The superclass registers the presenter on the default EventBus in
 * its constructor and unregisters it in onDestroy. Events can therefore arrive from construction
 * until onDestroy. Dagger builds it through SoundCloudFragmentPresenter_Factory under the
 * PerSection scope.
 */
package advice.rplay.remoteplayps2.presenter;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.event.EventDeepLinkController;
import advice.rplay.remoteplayps2.event.EventDownloadController;
import advice.rplay.remoteplayps2.event.EventGenreController;
import advice.rplay.remoteplayps2.event.EventMediaPlayerController;
import advice.rplay.remoteplayps2.event.EventSoundCloudController;
import advice.rplay.remoteplayps2.helper.DownloadHelper;
import advice.rplay.remoteplayps2.helper.InAppPurchaseHelper;
import advice.rplay.remoteplayps2.helper.MediaPlayerHelper;
import advice.rplay.remoteplayps2.helper.PlayBarHelper;
import advice.rplay.remoteplayps2.helper.SoundCloudHelper;
import advice.rplay.remoteplayps2.presenter.base.BasePresenterWithEventbus;
import advice.rplay.remoteplayps2.view.panel.SoundCloudFragmentPanel;

import android.app.Activity;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PerSection
public class SoundCloudFragmentPresenter extends BasePresenterWithEventbus<SoundCloudFragmentPanel> {

    private static final String TAG = "SoundCloudFragmentPresenter";

    private MediaPlayerHelper mediaPlayerHelper;
    private SoundCloudHelper soundCloudHelper;
    private PlayBarHelper playBarHelper;
    private InAppPurchaseHelper inAppPurchaseHelper;
    private DownloadHelper downloadHelper;

    /**
     * Set by setPanel. Every subscriber method dereferences it, so setPanel must run before any
     * event reaches this presenter.
     */
    private SoundCloudFragmentPanel panel;

    @Inject
    public SoundCloudFragmentPresenter(MediaPlayerHelper mediaPlayerHelper, SoundCloudHelper soundCloudHelper, PlayBarHelper playBarHelper, InAppPurchaseHelper inAppPurchaseHelper, DownloadHelper downloadHelper) {
        this.mediaPlayerHelper = mediaPlayerHelper;
        this.soundCloudHelper = soundCloudHelper;
        this.playBarHelper = playBarHelper;
        this.inAppPurchaseHelper = inAppPurchaseHelper;
        this.downloadHelper = downloadHelper;
    }

    @Override
    public void setPanel(SoundCloudFragmentPanel panel) {
        this.panel = panel;
    }

    /**
     * Results arrive later as a SoundCloudSuccessCallback or SoundCloudFailureCallback event, not
     * as a return value.
     */
    public void genreSearch(String genreCategory, String genre) {
        soundCloudHelper.genreSearch(genreCategory, genre);
    }

    public void setPlayBarTitle(String title) {
        playBarHelper.setTitle(title);
    }

    public void setPlayBarImage(String artworkURL) {
        playBarHelper.setImage(artworkURL);
    }

    public void openPlayBar() {
        playBarHelper.open();
    }

    /**
     * The media calls keep no state here. Any order the player needs between stop, reset, load and
     * prepare is up to the caller.
     */
    public void stopMusic() {
        mediaPlayerHelper.stopMusic();
    }

    public void resetMusic() {
        mediaPlayerHelper.resetMusic();
    }

    public void loadMusic(String uri) {
        mediaPlayerHelper.loadMusic(uri);
    }

    /**
     * Returns before the player is ready. Readiness arrives later as a MediaPlayerOnPrepared
     * event, and problems as a MediaPlayerOnError event.
     */
    public void prepareAsyncMusic() {
        mediaPlayerHelper.prepareAsyncMusic();
    }

    /**
     * The outcome comes back through the DownloadStartedEvent, DownloadProgressEvent and
     * DownloadFailedEvent handlers below.
     */
    public void downloadTrack(String url, String title) {
        downloadHelper.downloadTrack(url, title);
    }

    /**
     * The purchase runs in the given activity; its result is not handled in this presenter.
     */
    public void giveDonation(Activity activity) {
        inAppPurchaseHelper.purchaseDonate(activity);
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread even when the event is posted from another thread,
     * so the panel can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSoundCloudController.SoundCloudSuccessCallback response) {
        panel.soundCloudSuccessCallback(response.songs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSoundCloudController.SoundCloudFailureCallback response) {
        panel.soundCloudFailureCallback();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMediaPlayerController.MediaPlayerOnCompletion response) {
        // The MediaPlayer carried by the event is handed on, so the panel acts on the same player
        // that raised it.
        panel.mediaPlayerOnCompletion(response.mp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMediaPlayerController.MediaPlayerOnPrepared response) {
        panel.mediaPlayerOnPrepared(response.mp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMediaPlayerController.MediaPlayerOnError response) {
        panel.mediaPlayerOnError(response.mp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGenreController.LoadGenreEvent response) {
        panel.loadGenre(response.genre);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGenreController.LoadGenreCategoryEvent response) {
        panel.loadGenreCategory(response.category);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDeepLinkController.DeepLinkEvent response) {
        panel.processDeepLink(response.deepLink);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownloadController.DownloadStartedEvent response) {
        panel.downloadStarted();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownloadController.DownloadProgressEvent response) {
        // A percentage that DownloadHelper posts only when it has risen since the previous poll.
        panel.downloadProgress(response.progressValue);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownloadController.DownloadFailedEvent response) {
        // Posted both when enqueueing throws and when DownloadManager reports the download as
        // failed.
        panel.downloadFailed();
    }
}
