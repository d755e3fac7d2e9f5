package app.billing;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(List purchases);
    void onProductsLoaded();
    void onPurchaseFailed(String skuId, PurchaseError error);
}
