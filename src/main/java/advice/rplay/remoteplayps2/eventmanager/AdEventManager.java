/*
 * Bridges AdMob AdListener callbacks onto the default EventBus, turning each callback into the
 * matching EventAdController event. Screens can then subscribe instead of attaching their own ad
 * listeners. One lazily created instance is shared by all callers.
 */
package advice.rplay.remoteplayps2.eventmanager;

import advice.rplay.remoteplayps2.event.EventAdController;

import com.google.android.gms.ads.AdListener;

import org.greenrobot.eventbus.EventBus;

public final class AdEventManager extends AdListener {
    private static final String TAG = "AdEventManager";

    private AdEventManager() {
    }

    /**
     * The Holder class is initialised on the first call, and the JVM guarantees this happens once,
     * even across threads.
     */
    public static AdEventManager getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void onAdClosed() {
        EventBus.getDefault().post(new EventAdController.AdClosedEvent());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // errorCode is dropped, so subscribers learn only that loading failed, not why.
        EventBus.getDefault().post(new EventAdController.AdFailedToLoadEvent());
    }

    @Override
    public void onAdLeftApplication() {
        EventBus.getDefault().post(new EventAdController.AdLeftApplicationEvent());
    }

    @Override
    public void onAdOpened() {
        EventBus.getDefault().post(new EventAdController.AdOpenedEvent());
    }

    @Override
    public void onAdLoaded() {
        EventBus.getDefault().post(new EventAdController.AdLoadedEvent());
    }

    private static class Holder {
        private static final AdEventManager INSTANCE = new AdEventManager();
    }
}
