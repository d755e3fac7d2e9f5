// Stand-in for an internal enum of the Google Mobile Ads SDK: the user populations, a protobuf-lite enum;
// forNumber(number) finds one by its number (null when there is none).
package ads_mobile_sdk;

import com.google.crypto.tink.shaded.protobuf.Internal;

public enum UserPopulation implements Internal.EnumLite {
    USER_POPULATION_UNSPECIFIED(0);

    private final int number;

    UserPopulation(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static UserPopulation forNumber(int number) {
        for (UserPopulation population : values()) {
            if (population.number == number) {
                return population;
            }
        }
        return null;
    }
}
