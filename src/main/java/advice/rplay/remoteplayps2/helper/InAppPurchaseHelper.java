/*
 * Wraps Google Play in-app billing through IabHelper. The constructor reads the encoded key from
 * string resources, starts asynchronous setup and hands the helper to the
 * InAppPurchaseEventManager singleton. When setup finishes, the callback registers a
 * purchases-updated broadcast receiver and starts an inventory query. Every purchase, consume and
 * query result is routed to that same event manager. The ads flag is static, so every instance
 * reads and writes the same value.
 */
package advice.rplay.remoteplayps2.helper;

import advice.rplay.remoteplayps2.R;
import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.eventmanager.InAppPurchaseEventManager;
import advice.rplay.remoteplayps2.google_in_app_pay.IabBroadcastReceiver;
import advice.rplay.remoteplayps2.google_in_app_pay.IabHelper;
import advice.rplay.remoteplayps2.google_in_app_pay.IabResult;
import advice.rplay.remoteplayps2.google_in_app_pay.Inventory;
import advice.rplay.remoteplayps2.google_in_app_pay.Purchase;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerSection
public class InAppPurchaseHelper {

  private static final String TAG = "InAppPurchaseHelper";

  private Context context;
  /**
   * Assigned only in initInAppPurchase, before addInAppListener runs, and reused by every billing
   * call below.
   */
  private IabHelper mHelper;
  /**
   * Both purchase flows use request code 101, so the result handler cannot tell the two SKUs apart
   * by request code.
   */
  public static final int PURCHASE_REQUEST = 101;

  public static final String SKU_DONATE = "android.test.canceled";
  public static final String SKU_REMOVE_ADS = "android.test.purchased";

  /**
   * Stays null until the setup callback runs. If unRegisterReciever is called before then, it
   * passes null, and whatever is thrown is caught and logged.
   */
  private IabBroadcastReceiver mBroadcastReceiver;
  public static boolean PURCHASED = true;
  public static boolean NOT_PURCHASED = false;

  /**
   * Static, so it is shared by all instances. It starts false, showAds writes it and isAds reads
   * it.
   */
  public static boolean isRemoveAds = false;

  /**
   * initInAppPurchase must run first so that mHelper exists when addInAppListener passes it to the
   * event manager; in the other order the manager would receive null.
   */
  @Inject public InAppPurchaseHelper(Context context) {
    this.context = context;
    initInAppPurchase();
    addInAppListener();
  }

  private void initInAppPurchase() {
    String encodedKey = context.getString(R.string.base64EncodedKey);
    Log.d(TAG, "License Key: " + encodedKey);
    mHelper = new IabHelper(context, encodedKey);
    // Setup is asynchronous, so the receiver registration and inventory query below happen later,
    // on the callback.
    mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
      @Override
      public void onIabSetupFinished(IabResult result) {
        // A failed setup is only logged. Execution still goes on to register the receiver and
        // query the inventory.
        if (!result.isSuccess()) {
          Log.d(TAG, "Problem setting up In-app Billing: " + result);
        }

        // Listen for purchase updates and query the inventory of owned items.
        Log.d(TAG, "In-app Billing is ready to use: " + result);

        if (mHelper != null) {
          try {
            mBroadcastReceiver = new IabBroadcastReceiver(InAppPurchaseEventManager.getInstance());
            // Listens for the Play Store broadcast sent when purchases change outside the app, so
            // the event manager hears about them.
            IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            context.registerReceiver(mBroadcastReceiver, broadcastFilter);
          } catch (Exception e) {
            Log.d(TAG, e + "");
          }

          try {
            // The no-argument-list overload is used here, and the event manager receives the
            // inventory as the listener.
            mHelper.queryInventoryAsync(InAppPurchaseEventManager.getInstance());
          } catch (IabHelper.IabAsyncInProgressException e) {
            Log.d(TAG, "Error querying inventory. Another async operation in progress.");
          } catch (Exception e) {
            Log.d(TAG, e + "");
          }
        }
      }
    });
  }

  private void addInAppListener() {
    InAppPurchaseEventManager.getInstance().setListener(mHelper);
  }

  public void unRegisterReciever() {
    try {
      context.unregisterReceiver(mBroadcastReceiver);
    } catch (Exception e) {
      Log.d(TAG, e + "");
    }
  }

  public void purchaseDonate(Activity activity) {
    try {
      if (mHelper != null) {
        // Clears any pending async marker so that an unfinished earlier operation does not make
        // launchPurchaseFlow throw IabAsyncInProgressException.
        mHelper.flagEndAsync();
      }

      // Every purchase, of either SKU, carries this same fixed developer payload.
      String payload = "puchaseToken";
      Log.d(TAG, "purchaseDonate");
      mHelper.launchPurchaseFlow(activity, SKU_DONATE, PURCHASE_REQUEST,
          InAppPurchaseEventManager.getInstance(), payload);
    } catch (IabHelper.IabAsyncInProgressException e) {
      Log.d(TAG, "Error launching purchase flow. Another async operation in progress. - donate");
      Log.d(TAG, e + "");
    } catch (Exception e) {
      Log.d(TAG, e + "");
      e.printStackTrace();
    }
  }

  public void purchaseRemoveAds(Activity activity) {
    try {
      if (mHelper != null) {
        mHelper.flagEndAsync();
      }

      String payload = "puchaseToken";
      Log.d(TAG, "purchaseRemoveAds");
      mHelper.launchPurchaseFlow(activity, SKU_REMOVE_ADS, PURCHASE_REQUEST,
          InAppPurchaseEventManager.getInstance(), payload);
    } catch (IabHelper.IabAsyncInProgressException e) {
      Log.d(TAG,
          "Error launching purchase flow. Another async operation in progress. - remove");
      Log.d(TAG, e + "");
    } catch (Exception e) {
      Log.d(TAG, e + "");
      e.printStackTrace();
    }
  }

  /**
   * Consuming the donation purchase lets the same SKU be bought again; the result goes to the
   * event manager.
   */
  public void donationPurchased(Purchase purchase) {
    try {
      Log.d(TAG, "donationPurchased(Purchase purchase)");
      mHelper.consumeAsync(purchase, InAppPurchaseEventManager.getInstance());
    } catch (Exception e) {
      Log.d(TAG, e + "");
      e.printStackTrace();
    }
  }

  /**
   * Looks up the donation purchase in a queried inventory and consumes it. Anything thrown, such
   * as for a missing purchase, is only logged and printed.
   */
  public void donationPurchased(Inventory inventory) {
    try {
      Log.d(TAG, "donationPurchased(Inventory inventory)");
      mHelper.consumeAsync(inventory.getPurchase(SKU_DONATE),
          InAppPurchaseEventManager.getInstance());
    } catch (Exception e) {
      Log.d(TAG, e + "");
      e.printStackTrace();
    }
  }

  /**
   * Queries with item details enabled (true) for both SKUs and no subscription SKUs (null); the
   * result is delivered to the event manager.
   */
  public void queryPurchasedItems() {
    List<String> additionalSkuList = new ArrayList<String>();
    additionalSkuList.add(SKU_REMOVE_ADS);
    additionalSkuList.add(SKU_DONATE);

    try {
      Log.d(TAG, "queryPurchasedItems");
      mHelper.queryInventoryAsync(true, additionalSkuList, null, InAppPurchaseEventManager.getInstance());
    } catch (Exception e) {
      Log.d(TAG, e + "");
      e.printStackTrace();
    }
  }

  /**
   * The argument is stored as isRemoveAds, so showAds(true) makes isAds() return true.
   */
  public void showAds(boolean isPurchased){
    Log.d(TAG, "isPurchased: " + isPurchased);
    isRemoveAds = isPurchased;
  }

  public boolean isAds() {
    Log.d(TAG, "isAds: " + isRemoveAds);
    return isRemoveAds;
  }
}
