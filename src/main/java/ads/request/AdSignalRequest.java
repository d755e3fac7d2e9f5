/*
 * Builds a signal request that, like the ad request, carries an ad size, assets, video options and
 * a test flag next to the library's common fields. The Builder starts from a signal type and
 * gathers the common values through inherited setters. build() reads them back through inherited
 * getters and passes them to the public constructor, which forwards to the private one and then to
 * BaseSignalRequest. Unlike the ad request builder, this builder starts with an empty asset list
 * and does not check the ad unit ID.
 */
package ads.request;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions;
import com.google.android.libraries.ads.mobile.sdk.common.SignalRequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import signals.BaseSignalRequest;
import kotlin.collections.CollectionsKt;

public final class AdSignalRequest extends BaseSignalRequest implements AdRequestData {
   private final boolean testRequest;
   private final AdSize adSize;
   private final List assets;
   private final VideoOptions videoOptions;

   @Override
   public List getAssets() {
      return this.assets;
   }

   @Override
   public VideoOptions getVideoOptions() {
      return this.videoOptions;
   }

   @Override
   public AdSize getAdSize() {
      return this.adSize;
   }

   @Override
   public boolean isTestRequest() {
      return this.testRequest;
   }

   /**
    * Forwards the common fields to BaseSignalRequest in its parameter order and keeps the four
    * extra fields here. Unlike AdRequest, no request time is passed up.
    */
   private AdSignalRequest(String signalType, String adUnitId, LinkedHashSet keywords, String contentUrl, LinkedHashMap customTargeting, Bundle extras, HashSet categoryExclusions, HashSet neighboringContentUrls, LinkedHashMap mediationExtras, String requestAgent, String publisherProvidedId, AdSize adSize, List assets, VideoOptions videoOptions, boolean testRequest) {
      super(signalType, adUnitId, keywords, contentUrl, customTargeting, extras, categoryExclusions, neighboringContentUrls, mediationExtras, requestAgent, publisherProvidedId);
      this.adSize = adSize;
      this.assets = assets;
      this.videoOptions = videoOptions;
      this.testRequest = testRequest;
   }

   // The trailing int is ignored; it only keeps this overload distinct.
   public AdSignalRequest(String signalType, String adUnitId, LinkedHashSet keywords, String contentUrl, LinkedHashMap customTargeting, Bundle extras, HashSet categoryExclusions, HashSet neighboringContentUrls, LinkedHashMap mediationExtras, String requestAgent, String publisherProvidedId, AdSize adSize, List assets, VideoOptions videoOptions, boolean testRequest, int marker) {
      this(signalType, adUnitId, keywords, contentUrl, customTargeting, extras, categoryExclusions, neighboringContentUrls, mediationExtras, requestAgent, publisherProvidedId, adSize, assets, videoOptions, testRequest);
   }

   public static final class Builder extends SignalRequestBuilder {
      private AdSize adSize;
      /**
       * Defaults to an empty list, not null, and nothing in this builder replaces it, so build()
       * never passes a null asset list.
       */
      private List assets = CollectionsKt.emptyList();
      private VideoOptions videoOptions;
      private boolean testRequest;

      /**
       * Hands the signal type to the library builder with null as its second argument; the int
       * only keeps this constructor distinct from the public one.
       */
      private Builder(String signalType, int marker) {
         super(signalType, null);
      }

      @Override
      protected Builder self() {
         return this;
      }

      /**
       * Builds without an ad unit ID check, so whatever getAdUnitId() returns, null included, is
       * passed on to BaseSignalRequest as is.
       */
      public final AdSignalRequest build() {
         return new AdSignalRequest(this.getSignalType(), this.getAdUnitId(), this.getCategoryExclusions(), this.getContentUrl(), this.getCustomParameters(), this.getExtras(), this.getKeywords(), this.getNeighboringContentUrls(), this.getMediationExtras(), this.getMediatorId(), this.getPublisherProvidedId(), this.adSize, this.assets, this.videoOptions, this.testRequest, 0);
      }

      /**
       * The only public way to create this builder; it delegates to the private constructor.
       */
      public Builder(String signalType) {
         // Checked right after delegating, so a null signalType fails here with its name.
         this(signalType, 0);
         Intrinsics.checkNotNullParameter(signalType, "signalType");
      }
   }
}
