package com.google.android.libraries.ads.mobile.sdk.common;

import java.util.Objects;

/** Full screen specific errors. */
public final class FullScreenContentError extends AdFailure {

  /** Indicates the full screen specific error code. */
  public enum FullScreenErrorCode {
    /**
     * The values are explicit and skip 2, so getValue() differs from ordinal() from
     * APP_NOT_FOREGROUND on.
     */
    INTERNAL_ERROR(0),
    AD_REUSED(1),
    APP_NOT_FOREGROUND(3),
    MEDIATION_SHOW_ERROR(4),
    H5_SHOW_AD_NOT_LOADED(5);

    private final int value;

    FullScreenErrorCode(int value) {
      this.value = value;
    }

    /** Integer representation of the full-screen error code. */
    public int getValue() {
      return value;
    }
  }

  private final FullScreenErrorCode code;
  private final AdError mediationAdError;
  private final String message;

  /**
   * The mediation error is null unless a mediation ad source caused the failure.
   */
  public FullScreenContentError(FullScreenErrorCode code, String message, AdError mediationAdError) {
    this.code = code;
    this.message = message;
    this.mediationAdError = mediationAdError;
  }

  /** Get the error code. */
  public FullScreenErrorCode getCode() {
    return this.code;
  }

  /** Gets underlying mediation ad error if this error is caused by a mediation ad source error. */
  public AdError getMediationAdError() {
    return this.mediationAdError;
  }

  /** Get the error message. */
  public String getMessage() {
    return this.message;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FullScreenContentError)) {
      return false;
    }
    FullScreenContentError thatObj = (FullScreenContentError) other;
    // message and mediationAdError are compared null-safely; code is compared by identity, as for
    // any enum.
    return (code == thatObj.code)
        && Objects.equals(message, thatObj.message)
        && Objects.equals(mediationAdError, thatObj.mediationAdError);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals(), and a null mediationAdError adds 0.
    int result = code.hashCode();
    result = 31 * result + Objects.hashCode(message);
    result = 31 * result + (mediationAdError == null ? 0 : mediationAdError.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "FullScreenContentError(code="
        + code
        + ", message="
        + message
        + ", mediationAdError="
        + mediationAdError
        + ")";
  }

}
