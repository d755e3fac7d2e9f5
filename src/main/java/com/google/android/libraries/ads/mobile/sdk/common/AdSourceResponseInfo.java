package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

import java.util.Objects;

/** Provides information about an ad loaded as part of the ad request. */
public final class AdSourceResponseInfo {

  private final String adapterClassName;
  /**
   * Load time for this ad source alone, in milliseconds.
   */
  private final long latencyMillis;
  /**
   * Null when the ad source did not report an error.
   */
  private final AdError adError;
  private final Bundle credentials;
  private final String name;
  private final String id;
  private final String instanceName;
  private final String instanceId;

  public AdSourceResponseInfo(
      String adapterClassName,
      long latencyMillis,
      AdError adError,
      Bundle credentials,
      String name,
      String id,
      String instanceName,
      String instanceId) {
    this.adapterClassName = adapterClassName;
    this.latencyMillis = latencyMillis;
    this.adError = adError;
    this.credentials = credentials;
    this.name = name;
    this.id = id;
    this.instanceName = instanceName;
    this.instanceId = instanceId;
  }

  /**
   * Returns an ad error that occurred while loading from this ad source if the ad source failed to
   * load. If the ad source did not return an ad error, this will be null.
   */
  public AdError getAdError() {
    return adError;
  }

  /** Returns a string containing the ad source's adapter class name. */
  public String getAdapterClassName() {
    return adapterClassName;
  }

  /** Returns the parameters used to request the ad source. */
  public Bundle getCredentials() {
    return credentials;
  }

  /** Returns the ad source identifier. */
  public String getId() {
    return id;
  }

  /** Returns the instance identifier of the ad source. */
  public String getInstanceId() {
    return instanceId;
  }

  /** The time in milliseconds it took for the ad source to return the ad. */
  public long getLatencyMillis() {
    return latencyMillis;
  }

  /** Returns the name of the ad source configuration at the time of the ad request. */
  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AdSourceResponseInfo)) {
      return false;
    }
    AdSourceResponseInfo thatInfo = (AdSourceResponseInfo) other;
    // Every field except adError is compared with equals() directly, so those fields are expected
    // to be non-null; adError alone may be null. Keep this field set the same as in hashCode().
    return adapterClassName.equals(thatInfo.adapterClassName)
        && latencyMillis == (thatInfo.latencyMillis)
        && Objects.equals(adError, thatInfo.adError)
        && credentials.equals(thatInfo.credentials)
        && name.equals(thatInfo.name)
        && id.equals(thatInfo.id)
        && instanceName.equals(thatInfo.instanceName)
        && instanceId.equals(thatInfo.instanceId);
  }

  /** Returns the name of the ad source instance at the time of the ad request. */
  public String getInstanceName() {
    return instanceName;
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals() compares, folding each in with the usual 31
    // multiplier. A null adError adds 0, so equal objects get equal hashes.
    int result = adapterClassName.hashCode();
    result = 31 * result + Long.hashCode(latencyMillis);
    result = 31 * result + (adError == null ? 0 : adError.hashCode());
    result = 31 * result + credentials.hashCode();
    result = 31 * result + name.hashCode();
    result = 31 * result + id.hashCode();
    result = 31 * result + instanceName.hashCode();
    result = 31 * result + instanceId.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Includes the credentials bundle, so the output holds the request parameters used for the ad
    // source.
    return "AdSourceResponseInfo(adapterClassName="
        + adapterClassName
        + ", latencyMillis="
        + latencyMillis
        + ", adError="
        + adError
        + ", credentials="
        + credentials
        + ", name="
        + name
        + ", id="
        + id
        + ", instanceName="
        + instanceName
        + ", instanceId="
        + instanceId
        + ")";
  }
}
