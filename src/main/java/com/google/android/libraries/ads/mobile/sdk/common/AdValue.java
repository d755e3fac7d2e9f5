/*
 * Holds a revenue amount with its precision type and currency code, and compares instances by all
 * three values.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import java.util.Objects;

/** AdValue represents the value of an event that can be tracked for revenue. */
public final class AdValue {

  private final PrecisionType precisionType;
  private final long valueMicros;
  private final String currencyCode;

  public AdValue(PrecisionType precisionType, long valueMicros, String currencyCode) {
    this.precisionType = precisionType;
    this.valueMicros = valueMicros;
    this.currencyCode = currencyCode;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof AdValue) {
      AdValue adValue = (AdValue) obj;
      // Precision types are matched by reference and currency codes with equals; any object that
      // is not an AdValue, including null, is unequal.
      return (adValue.precisionType == this.precisionType
          && adValue.valueMicros == this.valueMicros
          && adValue.currencyCode.equals(this.currencyCode));
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal values hash alike.
    return Objects.hash(precisionType, valueMicros, currencyCode);
  }
}
