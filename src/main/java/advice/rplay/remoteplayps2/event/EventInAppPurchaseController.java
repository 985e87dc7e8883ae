/*
 * Events reporting in-app billing outcomes: purchases, consumption, inventory queries, and which
 * items the inventory shows as owned. Only PurchaseDonateEvent and DonationPurchasedEvent carry
 * data; the rest are empty markers.
 */
package advice.rplay.remoteplayps2.event;

import advice.rplay.remoteplayps2.google_in_app_pay.Inventory;
import advice.rplay.remoteplayps2.google_in_app_pay.Purchase;

public class EventInAppPurchaseController {
    public static class PurchaseDonateEvent {
        /**
         * The Purchase from the finished billing flow, passed on unchanged.
         */
        public Purchase purchase;

        public PurchaseDonateEvent(Purchase purchase) {
            this.purchase = purchase;
        }
    }

    public static class PurchaseRemoveAdsEvent {
    }

    public static class PurchaseFailedEvent {
    }

    public static class ConsumeEvent {
    }

    public static class ConsumeFailedEvent {
    }

    public static class AdsPurchasedEvent {
    }

    public static class AdsNotPurchasedEvent {
    }

    public static class DonationPurchasedEvent {
        /**
         * This is the whole inventory from the query, not only the donation item.
         */
        public Inventory inventory;

        public DonationPurchasedEvent(Inventory inventory) {
            this.inventory = inventory;
        }
    }

    public static class QueryInventoryEvent {
    }

    public static class QueryInventoryFailedEvent {
    }
}
