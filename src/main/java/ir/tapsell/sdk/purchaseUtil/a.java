/*
 * A plain public record of one owned product's purchase and listing fields. The package-private
 * Builder fills a single instance: each setter writes one field and returns the builder so calls
 * chain, and fields never set stay null or 0. build hands back that same instance, not a copy, so
 * a later setter call on the builder still changes a record already built.
 */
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

    static class Builder {
        /**
         * One record per builder, created with it; build returns this object.
         */
        private final a record = new a();

        Builder productId(String productId) {
            record.productId = productId;
            return this;
        }

        Builder orderId(String orderId) {
            record.orderId = orderId;
            return this;
        }

        Builder purchaseTime(long purchaseTime) {
            record.purchaseTime = purchaseTime;
            return this;
        }

        Builder purchaseState(int purchaseState) {
            record.purchaseState = purchaseState;
            return this;
        }

        Builder ownerId(String ownerId) {
            record.ownerId = ownerId;
            return this;
        }

        Builder developerPayload(String developerPayload) {
            record.developerPayload = developerPayload;
            return this;
        }

        Builder title(String title) {
            record.title = title;
            return this;
        }

        Builder description(String description) {
            record.description = description;
            return this;
        }

        Builder price(String price) {
            record.price = price;
            return this;
        }

        Builder currency(String currency) {
            record.currency = currency;
            return this;
        }

        a build() {
            return record;
        }
    }
}
