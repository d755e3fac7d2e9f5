package app.billing;

import android.content.Context;

import java.util.Arrays;

/**
 * The app's store products: "remove_ads" turns the ads off (the user is entitled while it is owned),
 * "amoled_themes" unlocks the AMOLED theme pack.
 */
public final class SudokuPurchaseManager extends PurchaseManager {
    /**
     * These ids must match the store's product ids exactly.
     */
    public static final String REMOVE_ADS = "remove_ads";
    public static final String AMOLED_THEMES = "amoled_themes";

    public SudokuPurchaseManager(Context context) {
        super(context, Arrays.asList(REMOVE_ADS, AMOLED_THEMES));
    }

    @Override
    public boolean isEntitled() {
        // Only remove_ads counts; owning amoled_themes alone leaves the ads on.
        return isPurchased(REMOVE_ADS);
    }
}
