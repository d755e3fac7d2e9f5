/*
 * Holds one product id from a Play Billing purchase as an immutable value, along with its mapped
 * state, purchase token and acknowledged flag. The nested fromPurchase expands a Purchase into one
 * Product per id it lists, so those products share the same state, token and flag. PurchaseManager
 * indexes and caches these values by id. Equality and hashing cover all four fields, and a null
 * token hashes as 0.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Product {

    public static final Companion Companion = new Companion(null);

    private final String skuId;
    private final PurchaseState status;
    /**
     * Nullable; PurchaseManager skips acknowledging a product that has no token.
     */
    private final String token;
    private final boolean isAcknowledged;

    public Product(String skuId, PurchaseState purchaseState, String purchaseToken, boolean isAcknowledged) {
        // A null id or state throws here; the token may be null.
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(purchaseState, "status");
        this.skuId = skuId;
        this.status = purchaseState;
        this.token = purchaseToken;
        this.isAcknowledged = isAcknowledged;
    }

    public final String getSkuId() {
        return skuId;
    }

    public final PurchaseState getStatus() {
        return status;
    }

    public final String getToken() {
        return token;
    }

    public final boolean isAcknowledged() {
        return isAcknowledged;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Product)) return false;
        Product product = (Product) other;
        if (!Intrinsics.areEqual(skuId, product.skuId)) return false;
        if (status != product.status) return false;
        if (!Intrinsics.areEqual(token, product.token)) return false;
        return isAcknowledged == product.isAcknowledged;
    }

    public int hashCode() {
        int result = skuId.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + (token == null ? 0 : token.hashCode());
        result = 31 * result + Boolean.hashCode(isAcknowledged);
        return result;
    }

    public String toString() {
        return "Product(skuId=" + skuId + ", status=" + status + ", token=" + token + ", isAcknowledged=" + isAcknowledged + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Maps each id of the purchase to a Product. A purchase listing ids a and b with billing
         * state 1 gives two PURCHASED products that carry the same token. An empty id list gives
         * an empty list.
         */
        public final List fromPurchase(Purchase purchase) {
            Intrinsics.checkNotNullParameter(purchase, "purchase");
            ArrayList skus = purchase.getSkus();
            Intrinsics.checkNotNullExpressionValue(skus, "getSkus(...)");
            List products = new ArrayList(CollectionsKt.collectionSizeOrDefault(skus, 10));
            for (Object sku : skus) {
                products.add(new Product(
                        (String)sku,
                        PurchaseState.Companion.fromBillingCode(purchase.getPurchaseState()),
                        purchase.getPurchaseToken(),
                        purchase.isAcknowledged()
                ));
            }
            return products;
        }
    }

}
