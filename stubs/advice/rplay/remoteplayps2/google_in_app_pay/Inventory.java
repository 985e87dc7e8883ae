// Stand-in for the in-app billing helper's Inventory: the purchases owned when it was queried.
package advice.rplay.remoteplayps2.google_in_app_pay;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    public Inventory(Collection<String> ownedSkus) {
        for (String sku : ownedSkus) purchases.put(sku, new Purchase(sku));
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
