// Stand-in for the in-app billing helper's Purchase: an owned item, known by its SKU.
package advice.rplay.remoteplayps2.google_in_app_pay;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase(" + sku + ")";
    }
}
