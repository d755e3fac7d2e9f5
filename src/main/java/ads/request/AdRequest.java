/*
 * Builds an ad request that carries the library's common request fields plus an ad size, an asset
 * list, optional video options and a test flag. The nested Builder collects the common values
 * through inherited setters and video options through setVideoOptions. build() reads those values
 * back through the inherited getters and passes them, with its own fields, to the public
 * constructor, which forwards to the private one and on to the library superclass. The
 * AdRequestData getters expose the extra fields, so callers can treat this request and the signal
 * request alike.
 */
package ads.request;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class AdRequest extends com.google.android.libraries.ads.mobile.sdk.common.AdRequest implements AdRequestData {
   private final boolean testRequest;
   private final AdSize adSize;
   /**
    * Holds the list the Builder made at construction, a one-element list wrapping adSize;
    * getAssets returns this same reference.
    */
   private final List assets;
   /**
    * Null when the builder's setVideoOptions was never called.
    */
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
    * Passes the common fields up in the order the superclass expects and keeps the four extra ones
    * here, so the superclass never sees size, assets, video options or the test flag.
    */
   private AdRequest(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle extras, Set categoryExclusions, Set neighboringContentUrls, Map mediationExtras, String requestAgent, String publisherProvidedId, long requestTime, AdSize adSize, List assets, VideoOptions videoOptions, boolean testRequest) {
      super(adUnitId, keywords, contentUrl, customTargeting, extras, categoryExclusions, neighboringContentUrls, mediationExtras, requestAgent, publisherProvidedId, requestTime);
      this.adSize = adSize;
      this.assets = assets;
      this.videoOptions = videoOptions;
      this.testRequest = testRequest;
   }

   // The trailing int is ignored; it only keeps this overload distinct.
   public AdRequest(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle extras, Set categoryExclusions, Set neighboringContentUrls, Map mediationExtras, String requestAgent, String publisherProvidedId, long requestTime, AdSize adSize, List assets, VideoOptions videoOptions, boolean testRequest, int marker) {
      this(adUnitId, keywords, contentUrl, customTargeting, extras, categoryExclusions, neighboringContentUrls, mediationExtras, requestAgent, publisherProvidedId, requestTime, adSize, assets, videoOptions, testRequest);
   }

   /**
    * adSize and assets are fixed once the builder is constructed; only videoOptions and
    * testRequest are mutable fields.
    */
   public static final class Builder extends AdRequestBuilder {
      private final AdSize adSize;
      private final List assets;
      private VideoOptions videoOptions;
      private boolean testRequest;

      public Builder(String adUnitId, AdSize adSize) {
         // Checked right after delegating, so a null fails here with the parameter's name.
         this(adUnitId, adSize, CollectionsKt.listOf(adSize));
         Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
         Intrinsics.checkNotNullParameter(adSize, "adSize");
      }

      /**
       * Receives the list built by the public constructor; super(adUnitId) hands the ID to the
       * library builder, and build() reads it back from there.
       */
      private Builder(String adUnitId, AdSize adSize, List assets) {
         super(adUnitId);
         this.adSize = adSize;
         this.assets = assets;
      }

      @Override
      protected Builder self() {
         return this;
      }

      /**
       * Throws IllegalArgumentException when the library builder holds no ad unit ID. Otherwise it
       * reads each common value from an inherited getter and passes all of them positionally, with
       * 0 as the ignored marker.
       */
      public final AdRequest build() {
         String id = this.getAdUnitId();
         if (id == null) {
            throw new IllegalArgumentException("Ad unit ID cannot be null.");
         } else {
            String adUnitId = id;
            LinkedHashSet keywords = this.getCategoryExclusions();
            String contentUrl = this.getContentUrl();
            LinkedHashMap customTargeting = this.getCustomParameters();
            Bundle extras = this.getExtras();
            HashSet categoryExclusions = this.getKeywords();
            HashSet neighboringContentUrls = this.getNeighboringContentUrls();
            LinkedHashMap mediationExtras = this.getMediationExtras();
            String requestAgent = this.getMediatorId();
            String publisherProvidedId = this.getPublisherProvidedId();
            long requestTime = this.getTimeoutMillis();
            return new AdRequest(adUnitId, keywords, contentUrl, customTargeting, extras, categoryExclusions, neighboringContentUrls, mediationExtras, requestAgent, publisherProvidedId, requestTime, this.adSize, this.assets, this.videoOptions, this.testRequest, 0);
         }
      }

      /**
       * Rejects a null argument before storing it, so the built request carries null video options
       * only when this method was never called.
       */
      public Builder setVideoOptions(VideoOptions videoOptions) {
         Intrinsics.checkNotNullParameter(videoOptions, "videoOptions");
         this.videoOptions = videoOptions;
         return this.self();
      }
   }
}
