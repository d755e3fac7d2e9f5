// Stand-in for an internal enum of the Google Mobile Ads SDK (named ads_mobile_sdk.lb2 in the code): the user
// populations, a protobuf-lite enum; a(number) finds one by its number (null when there is none).
package ads_mobile_sdk;

import com.google.crypto.tink.shaded.protobuf.Internal;

public enum lb2 implements Internal.EnumLite {
    USER_POPULATION_UNSPECIFIED(0);

    private final int number;

    lb2(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static lb2 a(int number) {
        for (lb2 population : values()) {
            if (population.number == number) {
                return population;
            }
        }
        return null;
    }
}
