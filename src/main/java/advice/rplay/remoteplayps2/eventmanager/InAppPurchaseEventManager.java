/*
 * Receives in-app billing callbacks from the helper and from the billing broadcast receiver. It
 * translates each outcome into an EventInAppPurchaseController event on the default EventBus.
 * setListener must supply the IabHelper first: the query, consume and purchase callbacks return
 * without posting while mHelper is null. SKUs are compared against two fixed product ids to pick
 * the ownership or purchase event. One lazily created instance serves all callers.
 */
package advice.rplay.remoteplayps2.eventmanager;

import advice.rplay.remoteplayps2.event.EventInAppPurchaseController;
import advice.rplay.remoteplayps2.google_in_app_pay.IabBroadcastReceiver;
import advice.rplay.remoteplayps2.google_in_app_pay.IabHelper;
import advice.rplay.remoteplayps2.google_in_app_pay.IabResult;
import advice.rplay.remoteplayps2.google_in_app_pay.Inventory;
import advice.rplay.remoteplayps2.google_in_app_pay.Purchase;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public class InAppPurchaseEventManager implements IabBroadcastReceiver.IabBroadcastListener,
        IabHelper.QueryInventoryFinishedListener,
        IabHelper.OnConsumeFinishedListener,
        IabHelper.OnIabPurchaseFinishedListener {
    private static final String TAG = "InAppPurchaseEventManager";
    /**
     * Product id checked for the remove-ads item, both in inventory results and in finished
     * purchases.
     */
    private static final String SKU_REMOVE_ADS = "android.test.purchased";
    /**
     * Product id checked for the donation item. A match posts events carrying the Purchase or the
     * Inventory.
     */
    private static final String SKU_DONATE = "android.test.canceled";
    /**
     * Shared helper reference. While it is null, the billing callbacks ignore their results.
     */
    private IabHelper mHelper;

    private InAppPurchaseEventManager() {
    }

    public static InAppPurchaseEventManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Only stores the reference and registers nothing on the helper. Passing null later silences
     * the callbacks again.
     */
    public void setListener(IabHelper mHelper) {
        this.mHelper = mHelper;
    }

    @Override
    public void receivedBroadcast() {
        // Received a broadcast notification that the inventory of items has changed
        Log.d(TAG, "Received broadcast notification. Querying inventory.");
        try {
            Log.d(TAG, "Received broadcast: success");
            // Posting QueryInventoryEvent leaves the actual inventory query to a subscriber; this
            // method never calls the helper itself.
            EventBus.getDefault().post(new EventInAppPurchaseController.QueryInventoryEvent());
        } catch (Exception e) {
            Log.d(TAG, "Received broadcast: failed");
            EventBus.getDefault().post(new EventInAppPurchaseController.QueryInventoryFailedEvent());
            Log.d(TAG, "" + e);
        }

    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        Log.d(TAG, "Inventory checking back");
        if (mHelper == null) {
            Log.d(TAG, "onQueryInventoryFinished: mHelper = null");
            return;
        }
        // A failed query posts ConsumeFailedEvent and skips all ownership checks below.
        if (result.isFailure()) {
            Log.d(TAG, "Failed to query inventory: " + result);
            EventBus.getDefault().post(new EventInAppPurchaseController.ConsumeFailedEvent());
            return;
        }

        try {
            // Each successful query posts either AdsPurchasedEvent or AdsNotPurchasedEvent, so
            // subscribers learn the ad state both ways. The donation check that follows posts only
            // when the item is owned.
            if (inv.hasPurchase(SKU_REMOVE_ADS)) {
                Log.d(TAG, "SKU_REMOVE_ADS: true");
                EventBus.getDefault().post(new EventInAppPurchaseController.AdsPurchasedEvent());
            } else {
                Log.d(TAG, "SKU_REMOVE_ADS: false");
                EventBus.getDefault().post(new EventInAppPurchaseController.AdsNotPurchasedEvent());
            }

            if (inv.hasPurchase(SKU_DONATE)) {
                Log.d(TAG, "SKU_DONATE.");
                EventBus.getDefault().post(new EventInAppPurchaseController.DonationPurchasedEvent(inv));
            }
        } catch (Exception e) {
            // Any exception here is reported as ConsumeFailedEvent, for example one from a null
            // inventory. Events already posted before the throw are not withdrawn.
            Log.d(TAG, "Failed consuming: " + e);
            EventBus.getDefault().post(new EventInAppPurchaseController.ConsumeFailedEvent());
        }
        // This also runs after the catch block, so it is logged even when the checks threw.
        Log.d(TAG, "Inventory checking was successful");
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

        try {
            // if we were disposed of in the meantime, quit.
            if (mHelper == null) {
                Log.d(TAG, "onConsumeFinished: mHelper = null");
                return;
            }

            // Success maps to ConsumeEvent and failure to ConsumeFailedEvent. The consumed
            // Purchase is not forwarded to subscribers.
            if (result.isSuccess()) {
                Log.d(TAG, "Consumption successful. Provisioning.");
                EventBus.getDefault().post(new EventInAppPurchaseController.ConsumeEvent());
            } else {
                Log.d(TAG, "Consumption failed. Provisioning.");
                EventBus.getDefault().post(new EventInAppPurchaseController.ConsumeFailedEvent());
            }
        } catch (Exception e) {
            Log.d(TAG, "onConsumeFinished error:" + e);
        }

    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase info) {
        Log.d(TAG, "onIabPurchaseFinished: Purchase: " + info + ", result: " + result);

        if (mHelper == null) {
            Log.d(TAG, "onIabPurchaseFinished: mHelper = null");
            return;
        }

        // On failure only PurchaseFailedEvent is posted, and the SKU is never examined.
        if (result.isFailure()) {
            Log.d(TAG, "onIabPurchaseFinished: result = failed");
            EventBus.getDefault().post(new EventInAppPurchaseController.PurchaseFailedEvent());
            return;
        }

        Log.d(TAG, "Purchase successful.");

        if (!info.getSku().isEmpty()) {
            Log.d(TAG, "Purchase finished. Starting consumption.");
            if (info != null) {
                try {
                    Log.d(TAG, "onIabPurchaseFinished SKU: " + info.getSku());
                    // A switch on a String compares with equals, and an SKU matching neither
                    // constant posts nothing. For example, the donate id posts PurchaseDonateEvent
                    // carrying the full Purchase, while the remove-ads id posts an empty
                    // PurchaseRemoveAdsEvent.
                    switch (info.getSku()) {
                        case SKU_DONATE:
                            Log.d(TAG, "Purchase finished. SKU_DONATE.");
                            EventBus.getDefault().post(new EventInAppPurchaseController.PurchaseDonateEvent(info));
                            break;
                        case SKU_REMOVE_ADS:
                            Log.d(TAG, "Purchase finished. SKU_REMOVE_ADS.");
                            EventBus.getDefault().post(new EventInAppPurchaseController.PurchaseRemoveAdsEvent());
                            break;
                    }
                } catch (Exception e) {
                    Log.d(TAG, "onIabPurchaseFinished" + e);
                    // Any exception thrown inside the switch is reported as PurchaseFailedEvent.
                    EventBus.getDefault().post(new EventInAppPurchaseController.PurchaseFailedEvent());
                }
            }
        }
    }

    private static class Holder {
        private static final InAppPurchaseEventManager INSTANCE = new InAppPurchaseEventManager();
    }
}
