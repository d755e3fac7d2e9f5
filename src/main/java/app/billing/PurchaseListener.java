/*
 * Receives purchase updates, product-load notices and failures from PurchaseManager.
 */
package app.billing;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(List<Product> purchases);
    void onProductsLoaded();
    void onPurchaseFailed(String skuId, PurchaseError error);
}
