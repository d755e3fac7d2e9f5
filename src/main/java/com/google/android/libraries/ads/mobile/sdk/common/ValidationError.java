/*
 * An AdFailure carrying a ValidationCode and a message, of which only the message is exposed
 * through getMessage.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

/** An error described by a {@link ValidationCode} and a message. */
public final class ValidationError extends AdFailure {

  /**
   * Each code carries an int from 0 to 3 that matches its declaration order.
   */
  public enum ValidationCode {
    INTERNAL_ERROR(0),
    FAILED_TO_LOAD(1),
    NOT_IN_TEST_MODE(2),
    ALREADY_OPEN(3);

    private final int value;

    ValidationCode(int value) {
      this.value = value;
    }
  }

  private final ValidationCode code;
  private final String message;

  public ValidationError(ValidationCode code, String message) {
    this.code = code;
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
