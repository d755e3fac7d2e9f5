/*
 * Collapses Play Billing's integer purchase state into three values used by Product and
 * PurchaseManager.
 */
package app.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PurchaseState {
    MISSING,
    PURCHASED,
    PENDING;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Code 1 maps to PURCHASED and 2 to PENDING; every other code, including 0 for an
         * unspecified state, becomes MISSING.
         */
        public final PurchaseState fromBillingCode(int code) {
            return switch (code){
                case 1 -> PURCHASED;
                case 2 -> PENDING;
                default -> MISSING;
            };
        }
    }

}
