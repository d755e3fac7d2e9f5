package com.google.android.libraries.ads.mobile.sdk.common;

import ads_mobile_sdk.AdsLogger;

import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Builder for requests shared between ad and signal requests. Additional properties apply to
 * signal and ad requests being built. See {@link SignalRequestBuilder} and {@link AdRequestBuilder}.
 */
public abstract class BaseRequestBuilder {

  private String contentUrl;
  private Bundle extras;
  private final HashSet<String> keywords;
  private final HashSet<String> neighboringContentUrls;
  private long timeoutMillis;
  private String publisherProvidedId;
  private final LinkedHashMap<String, Bundle> mediationExtras;
  private String mediatorId;
  private String adUnitId;
  private final LinkedHashSet<String> categoryExclusions;
  private final LinkedHashMap<String, String> customParameters;

  /**
   * All collections start empty and are never replaced; contentUrl, publisherProvidedId and
   * mediatorId start null, and timeoutMillis starts at 0.
   */
  protected BaseRequestBuilder(String adUnitId) {
    this.adUnitId = adUnitId;
    categoryExclusions = new LinkedHashSet<>();
    customParameters = new LinkedHashMap<>();
    extras = new Bundle();
    keywords = new HashSet<>();
    neighboringContentUrls = new HashSet<>();
    mediationExtras = new LinkedHashMap<>();
  }

  /**
   * The getters return the live collections, so callers that change them change this builder.
   */
  protected final LinkedHashSet<String> getCategoryExclusions() {
    return categoryExclusions;
  }

  protected final LinkedHashMap<String, String> getCustomParameters() {
    return customParameters;
  }

  protected final Bundle getExtras() {
    return extras;
  }

  protected final HashSet<String> getKeywords() {
    return keywords;
  }

  protected final HashSet<String> getNeighboringContentUrls() {
    return neighboringContentUrls;
  }

  protected final LinkedHashMap<String, Bundle> getMediationExtras() {
    return mediationExtras;
  }

  /** Adds a category exclusion. */
  public final BaseRequestBuilder addCategoryExclusion(String categoryExclusion) {
    // Insertion order is kept, and a repeated exclusion is stored once.
    categoryExclusions.add(categoryExclusion);
    return self();
  }

  /** Adds a keyword for targeting purposes. */
  public final BaseRequestBuilder addKeyword(String keyword) {
    // Duplicates are stored once, and no order is kept.
    keywords.add(keyword);
    return self();
  }

  /** The ad unit ID */
  protected final String getAdUnitId() {
    return adUnitId;
  }

  /** The content URL of the page where ads will be displayed. */
  protected final String getContentUrl() {
    return contentUrl;
  }

  protected final long getTimeoutMillis() {
    return timeoutMillis;
  }

  /** A provided identifier that's used to identify repeat users. */
  protected final String getPublisherProvidedId() {
    return publisherProvidedId;
  }

  protected final String getMediatorId() {
    return mediatorId;
  }

  /** Associates custom parameters with the ad request. */
  public final BaseRequestBuilder putCustomParameter(String key, String value) {
    // A repeated key replaces the earlier value.
    customParameters.put(key, value);
    return self();
  }

  /**
   * Sets the content URL of the web page where the ad is displayed.
   *
   * @throws IllegalArgumentException if the content URL is empty
   */
  public final BaseRequestBuilder setContentUrl(String contentUrl) {
    // Rejects an empty string; a null argument throws NullPointerException from length().
    if (contentUrl.length() <= 0) {
      throw new IllegalArgumentException("Content URL must be non-empty.");
    }
    this.contentUrl = contentUrl;
    return self();
  }

  /**
   * Sets an extras bundle.
   *
   * @param extraBundle additional parameters as key-value pairs for an ad request.
   */
  public final BaseRequestBuilder setExtras(Bundle extraBundle) {
    // On API 26 and later a deep copy is stored, so later changes to the caller's bundle have no
    // effect. On older versions the caller's bundle is kept by reference.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      extraBundle = extraBundle.deepCopy();
      Objects.requireNonNull(extraBundle);
    }
    this.extras = extraBundle;
    return self();
  }

  /**
   * Sets neighboring content URLs, replacing any previously set. Empty URLs are skipped.
   *
   * @param neighboringContentUrls Set of neighboring content URLs.
   */
  public final BaseRequestBuilder setNeighboringContentUrls(
      Set<String> neighboringContentUrls) {
    // Clears the previous set first, so each call replaces it rather than adding to it.
    this.neighboringContentUrls.clear();
    for (Iterator<String> contentUrlsIterator = neighboringContentUrls.iterator();
        contentUrlsIterator.hasNext(); ) {
      String url = contentUrlsIterator.next();
      // Empty URLs are logged and dropped instead of throwing. Duplicates collapse because the
      // target is a set.
      if (url.length() == 0) {
        AdsLogger.log("Neighboring content URL should not be empty.", null);
      } else {
        this.neighboringContentUrls.add(url);
      }
    }
    return self();
  }

  /** Sets a provided identifier that's used to identify repeat users. */
  public final BaseRequestBuilder setPublisherProvidedId(String publisherProvidedId) {
    this.publisherProvidedId = publisherProvidedId;
    return self();
  }

  /**
   * Subclasses return themselves so the setters chain in a fluent style.
   */
  protected abstract BaseRequestBuilder self();
}
