// Stand-in for the Myket billing client: a paid product.
package ir.myket.billingclient.util;

public class Purchase {
    private final String sku;

    /**
     * Only the sku is kept, with no purchase JSON, token or signature as the Myket Purchase holds.
     */
    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
