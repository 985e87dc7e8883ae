/*
 * Checks how the in-app purchase event manager turns billing callbacks (inventory query, purchase,
 * consume) into events on the default EventBus. The test registers itself on the bus and records
 * only events whose class is nested in EventInAppPurchaseController. It then compares the recorded
 * classes in posting order. Each test starts with an IabHelper set as the manager's listener and
 * ends by unregistering and clearing it, because the manager comes from getInstance and carries
 * its listener from one test to the next.
 */
package advice.rplay.remoteplayps2.eventmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import advice.rplay.remoteplayps2.event.EventInAppPurchaseController;
import advice.rplay.remoteplayps2.event.EventInAppPurchaseController.AdsNotPurchasedEvent;
import advice.rplay.remoteplayps2.event.EventInAppPurchaseController.AdsPurchasedEvent;
import advice.rplay.remoteplayps2.event.EventInAppPurchaseController.ConsumeEvent;
import advice.rplay.remoteplayps2.event.EventInAppPurchaseController.ConsumeFailedEvent;
import advice.rplay.remoteplayps2.event.EventInAppPurchaseController.DonationPurchasedEvent;
import advice.rplay.remoteplayps2.event.EventInAppPurchaseController.PurchaseDonateEvent;
import advice.rplay.remoteplayps2.event.EventInAppPurchaseController.PurchaseFailedEvent;
import advice.rplay.remoteplayps2.event.EventInAppPurchaseController.PurchaseRemoveAdsEvent;
import advice.rplay.remoteplayps2.google_in_app_pay.IabHelper;
import advice.rplay.remoteplayps2.google_in_app_pay.IabResult;
import advice.rplay.remoteplayps2.google_in_app_pay.Inventory;
import advice.rplay.remoteplayps2.google_in_app_pay.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseEventManagerTest {

    /**
     * The two SKUs the assertions tell apart; which event a callback posts depends on whether the
     * inventory or purchase carries REMOVE_ADS or DONATE.
     */
    private static final String REMOVE_ADS = "android.test.purchased";
    private static final String DONATE = "android.test.canceled";
    /**
     * OK drives the success branches of each callback and FAILED the failure events.
     */
    private static final IabResult OK = new IabResult(true, "ok");
    private static final IabResult FAILED = new IabResult(false, "failed");

    /**
     * The same instance getInstance hands to the app, so setUp and tearDown must reset its
     * listener around every test.
     */
    private final InAppPurchaseEventManager manager = InAppPurchaseEventManager.getInstance();
    private final List<Object> events = new ArrayList<>();

    /**
     * Subscribing to Object delivers every posted event; the enclosing-class filter keeps
     * unrelated bus traffic out of the recorded list.
     */
    @Subscribe
    public void onEvent(Object event) {
        if (event.getClass().getEnclosingClass() == EventInAppPurchaseController.class) {
            events.add(event);
        }
    }

    @Before
    public void setUp() {
        // The manager posts only while a helper is set (see noEventWithoutHelper), so this must
        // come before any callback.
        manager.setListener(new IabHelper(RuntimeEnvironment.getApplication(), "key"));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // JUnit makes a new instance of this class per test; without unregistering, earlier
        // instances would stay on the default bus and keep collecting events.
        EventBus.getDefault().unregister(this);
        manager.setListener(null);
    }

    @Test
    public void inventoryQueryPostsOwnedSkus() {
        // A failed inventory query posts ConsumeFailedEvent alone, with no ads or donation event.
        manager.onQueryInventoryFinished(FAILED, null);
        assertEquals(Collections.singletonList(ConsumeFailedEvent.class), types());

        events.clear();
        // Owning only DONATE gives two events in order: ads not purchased, then the donation,
        // which carries the very Inventory passed in.
        Inventory donated = new Inventory(Collections.singletonList(DONATE));
        manager.onQueryInventoryFinished(OK, donated);
        assertEquals(Arrays.asList(AdsNotPurchasedEvent.class, DonationPurchasedEvent.class), types());
        assertSame(donated, ((DonationPurchasedEvent) events.get(1)).inventory);

        events.clear();
        // Owning REMOVE_ADS alone gives only AdsPurchasedEvent; no donation event follows because
        // DONATE is absent.
        manager.onQueryInventoryFinished(OK, new Inventory(Collections.singletonList(REMOVE_ADS)));
        assertEquals(Collections.singletonList(AdsPurchasedEvent.class), types());
    }

    @Test
    public void finishedPurchaseAndConsumePostPerSkuAndResult() {
        // One sequence covers each branch: a purchase of each SKU, a failed purchase with a null
        // Purchase, then a consume of the same purchase succeeding and failing. The five events
        // must appear in that order.
        Purchase donation = new Purchase(DONATE);
        manager.onIabPurchaseFinished(OK, donation);
        manager.onIabPurchaseFinished(OK, new Purchase(REMOVE_ADS));
        manager.onIabPurchaseFinished(FAILED, null);
        manager.onConsumeFinished(donation, OK);
        manager.onConsumeFinished(donation, FAILED);
        assertEquals(Arrays.asList(PurchaseDonateEvent.class, PurchaseRemoveAdsEvent.class,
                PurchaseFailedEvent.class, ConsumeEvent.class, ConsumeFailedEvent.class), types());
        assertSame(donation, ((PurchaseDonateEvent) events.get(0)).purchase);
    }

    @Test
    public void noEventWithoutHelper() {
        // Clears the helper set in setUp; every callback, success or failure, must then post
        // nothing.
        manager.setListener(null);
        manager.onQueryInventoryFinished(FAILED, null);
        manager.onIabPurchaseFinished(FAILED, null);
        manager.onConsumeFinished(new Purchase(DONATE), FAILED);
        assertTrue(events.isEmpty());
    }

    /**
     * Maps recorded events to their classes so assertions compare kind and order without needing
     * event equality.
     */
    private List<Class<?>> types() {
        List<Class<?>> types = new ArrayList<>();
        for (Object event : events) {
            types.add(event.getClass());
        }
        return types;
    }
}
