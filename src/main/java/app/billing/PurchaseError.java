/*
 * Enumerates the failure reasons that PurchaseListener.onPurchaseFailed receives.
 */
package app.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PurchaseError {
    PRODUCT_MISSING,
    PAYMENT_FAILED,
    USER_CANCELLED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

}
