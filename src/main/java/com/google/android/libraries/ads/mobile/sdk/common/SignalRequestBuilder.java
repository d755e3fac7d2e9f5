package com.google.android.libraries.ads.mobile.sdk.common;

/** A common base class for signal request builders. */
public abstract class SignalRequestBuilder extends BaseRequestBuilder {

  /**
   * Fixed at construction; there is no setter.
   */
  private final String signalType;

  /**
   * Create an instance of {@link SignalRequestBuilder} for a given ad unit and signal type.
   *
   * @param signalType identifier of the signal type.
   * @param adUnitId ad unit ID specified for the signal request.
   */
  public SignalRequestBuilder(String signalType, String adUnitId) {
    // The ad unit ID is handled by the base builder; only the signal type is kept here.
    super(adUnitId);
    this.signalType = signalType;
  }

  /** Identifier specifying the signal type. */
  protected final String getSignalType() {
    return signalType;
  }
}
