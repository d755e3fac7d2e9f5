package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * Abstract base class for defining all failures.
 *
 * <p>Error classes for any components that can generate failure should extend this class. For
 * example, {@link LoadAdError}, {@link ValidationError}, etc.
 */
public abstract class AdFailure {

}
