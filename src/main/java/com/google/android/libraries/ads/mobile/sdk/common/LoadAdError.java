/*
 * An AdFailure pairing a LoadErrorCode with a message and an optional ResponseInfo, compared and
 * hashed by all three.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import java.util.Objects;

/** An object containing information about the reason for failure. */
public final class LoadAdError extends AdFailure {

  /** Indicates the ad error code. */
  public enum LoadErrorCode {
    /**
     * The integer values skip 6 and 9, so getValue differs from the ordinal from NOT_FOUND on; for
     * example, NOT_FOUND has ordinal 6 but value 7.
     */
    INTERNAL_ERROR(0),
    INVALID_REQUEST(1),
    NETWORK_ERROR(2),
    NO_FILL(3),
    TIMEOUT(4),
    CANCELLED(5),
    NOT_FOUND(7),
    APP_ID_MISSING(8),
    REQUEST_ID_MISMATCH(10),
    INVALID_AD_RESPONSE(11),
    AD_RESPONSE_ALREADY_USED(12);

    private final int value;

    LoadErrorCode(int value) {
      this.value = value;
    }

    /** Integer representation of the ad error code. */
    public int getValue() {
      return value;
    }
  }

  private final LoadErrorCode code;
  private final ResponseInfo responseInfo;
  private final String message;

  public LoadAdError(LoadErrorCode code, String message, ResponseInfo responseInfo) {
    this.code = code;
    this.message = message;
    this.responseInfo = responseInfo;
  }

  /** Get the error code. */
  public LoadErrorCode getCode() {
    return this.code;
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
    if (!(other instanceof LoadAdError)) {
      return false;
    }
    LoadAdError thatObj = (LoadAdError) other;
    // Codes compare by identity, while message and responseInfo go through Objects.equals, so two
    // nulls match.
    return (code == thatObj.code)
        && Objects.equals(message, thatObj.message)
        && Objects.equals(responseInfo, thatObj.responseInfo);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, and a null message or responseInfo contributes 0.
    int result = code.hashCode();
    result = 31 * result + Objects.hashCode(message);
    result = 31 * result + (responseInfo == null ? 0 : responseInfo.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Lists the code, message and response info, printing null for any that is absent.
    return "LoadAdError(code=" + code + ", message=" + message + ", responseInfo=" + responseInfo + ")";
  }

}
