package app.ads;

import ads_mobile_sdk.lb2;

/**
 * Maps a number to a population and never returns null.
 */
public final class UserPopulationLookup implements com.google.crypto.tink.shaded.protobuf.Internal.EnumLiteMap {
    @Override
    public final lb2 findValueByNumber(int number) {
        lb2 population = lb2.a(number);
        if (population == null) {
            // Unknown numbers map to UNSPECIFIED.
            population = lb2.USER_POPULATION_UNSPECIFIED;
        }
        return population;
    }
}
