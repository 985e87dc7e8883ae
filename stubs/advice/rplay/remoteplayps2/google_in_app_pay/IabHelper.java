// Stand-in for the in-app billing helper's IabHelper (Google's helper that talks to the Play store).
// Answers later on the main thread: setup succeeds (the key is not checked); inventory queries answer
// with the owned purchases, none unless a test recorded one with recordOwnedPurchaseForTest;
// launchPurchaseFlow answers unpaid (a failed result, no purchase); consumeAsync removes an owned
// purchase and succeeds, or fails when it is not owned.
package advice.rplay.remoteplayps2.google_in_app_pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private static final Set<String> owned = new LinkedHashSet<>();

    /** Test hook: from now on the store says the SKU is owned (until consumed or cleared). */
    public static synchronized void recordOwnedPurchaseForTest(String sku) {
        owned.add(sku);
    }

    /** Test hook: the store owns nothing again. */
    public static synchronized void clearOwnedPurchasesForTest() {
        owned.clear();
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        post(() -> listener.onIabSetupFinished(new IabResult(true, "Setup successful.")));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        queryInventoryAsync(true, null, null, listener);
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
            QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        // Never throws IabAsyncInProgressException and needs no startSetup first; the real helper
        // throws it while another async call runs, and IllegalStateException before setup.
        post(() -> {
            Inventory inventory;
            synchronized (IabHelper.class) {
                inventory = new Inventory(new ArrayList<>(owned));
            }
            listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful."), inventory);
        });
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        post(() -> listener.onIabPurchaseFinished(new IabResult(false, "Purchase not made (" + sku + "): no payment here"), null));
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        post(() -> {
            boolean removed;
            synchronized (IabHelper.class) {
                removed = purchase != null && owned.remove(purchase.getSku());
            }
            listener.onConsumeFinished(purchase, removed ? new IabResult(true, "Successful consume of sku " + purchase.getSku())
                    : new IabResult(false, "Item not owned: " + purchase));
        });
    }

    /**
     * Does nothing here; the real helper ends its in-progress async call here.
     */
    public void flagEndAsync() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
