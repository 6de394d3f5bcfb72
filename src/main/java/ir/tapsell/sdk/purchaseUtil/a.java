package ir.tapsell.sdk.purchaseUtil;

// The record sent for one owned product.
public class a {
    public String productId;
    public String orderId;
    public long purchaseTime;
    public int purchaseState;
    public String ownerId;
    public String developerPayload;
    public String title;
    public String description;
    public String price;
    public String currency;

    static class a_2 {
        private final a r = new a();

        a_2 a(String productId) {
            r.productId = productId;
            return this;
        }

        a_2 b(String orderId) {
            r.orderId = orderId;
            return this;
        }

        a_2 a(long purchaseTime) {
            r.purchaseTime = purchaseTime;
            return this;
        }

        a_2 a(int purchaseState) {
            r.purchaseState = purchaseState;
            return this;
        }

        a_2 f(String ownerId) {
            r.ownerId = ownerId;
            return this;
        }

        a_2 e(String developerPayload) {
            r.developerPayload = developerPayload;
            return this;
        }

        a_2 g(String title) {
            r.title = title;
            return this;
        }

        a_2 c(String description) {
            r.description = description;
            return this;
        }

        a_2 d(String price) {
            r.price = price;
            return this;
        }

        a_2 h(String currency) {
            r.currency = currency;
            return this;
        }

        a a() {
            return r;
        }
    }
}
