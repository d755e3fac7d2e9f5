/*
 * Maps protobuf wire numbers to UserPopulation. Any number that forNumber does not know becomes
 * USER_POPULATION_UNSPECIFIED, so the lookup never returns null.
 */
package app.ads;

import ads_mobile_sdk.UserPopulation;

public final class UserPopulationLookup implements com.google.crypto.tink.shaded.protobuf.Internal.EnumLiteMap {
    @Override
    public final UserPopulation findValueByNumber(int number) {
        UserPopulation population = UserPopulation.forNumber(number);
        if (population == null) {
            population = UserPopulation.USER_POPULATION_UNSPECIFIED;
        }
        return population;
    }
}
