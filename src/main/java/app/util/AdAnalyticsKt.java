/*
 * Builds Firebase Analytics events about ads and the privacy-policy link, packing each event's
 * parameters into a Bundle and then calling logEvent on the analytics instance passed first. The
 * ad events put the ad type's enum name under "ad_type" and merge in detail bundles from the
 * private helpers. Those details are the ad source id, name and adapter class when response info
 * is present, or the numeric error code and message for load and show failures.
 */
package app.util;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.AdSourceResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.model.AdType;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdAnalyticsKt {
   /**
    * Logs how long an ad stayed up before it was dismissed; when responseInfo is null, only
    * ad_type and duration_milliseconds are sent.
    */
   public static final void logAdDismissed(FirebaseAnalytics analytics, AdType adType, AdSourceResponseInfo responseInfo, long durationMillis) {
      Intrinsics.checkNotNullParameter(analytics, "<this>");
      Intrinsics.checkNotNullParameter(adType, "adType");
      Bundle bundle = new Bundle();
      bundle.putString("ad_type", adType.name());
      bundle.putLong("duration_milliseconds", durationMillis);
      if (responseInfo != null) {
         bundle.putAll(adSourceDetails(responseInfo));
      }

      Unit unit = Unit.INSTANCE;
      analytics.logEvent("ad_dismissed", bundle);
   }

   public static final void logAdFailedToLoad(FirebaseAnalytics analytics, AdType adType, LoadAdError error) {
      Intrinsics.checkNotNullParameter(analytics, "<this>");
      Intrinsics.checkNotNullParameter(adType, "adType");
      Intrinsics.checkNotNullParameter(error, "error");
      // The load-failure event carries ad_type plus the error's code value and message, built by
      // loadErrorBundle.
      analytics.logEvent("ad_failed_to_load", loadErrorBundle(adType, error));
   }

   public static final void logAdFailedToShow(FirebaseAnalytics analytics, AdType adType, FullScreenContentError adError) {
      Intrinsics.checkNotNullParameter(analytics, "<this>");
      Intrinsics.checkNotNullParameter(adType, "adType");
      Intrinsics.checkNotNullParameter(adError, "adError");
      analytics.logEvent("ad_failed_to_show", showErrorBundle(adType, adError));
   }

   /**
    * Both where and responseInfo are optional, and each null one just leaves its keys out of the
    * event.
    */
   public static final void logAdShown(FirebaseAnalytics analytics, AdType adType, AdSourceResponseInfo responseInfo, String where) {
      Intrinsics.checkNotNullParameter(analytics, "<this>");
      Intrinsics.checkNotNullParameter(adType, "adType");
      Bundle bundle = new Bundle();
      bundle.putString("ad_type", adType.name());
      if (where != null) {
         bundle.putString("where", where);
      }

      if (responseInfo != null) {
         bundle.putAll(adSourceDetails(responseInfo));
      }

      Unit unit = Unit.INSTANCE;
      analytics.logEvent("ad_shown", bundle);
   }

   // Default-argument entry point: bit 2 of the mask drops the location.
   public static void logAdShownWithDefaults(FirebaseAnalytics analytics, AdType adType, AdSourceResponseInfo responseInfo, String where, int mask, Object marker) {
      // For example, mask 4 logs with no where value even when one is given, while mask 0 passes
      // where through unchanged.
      logAdShown(analytics, adType, responseInfo, (mask & 4) != 0 ? null : where);
   }

   /**
    * Unlike logAdShown, where is required here, and a null value throws before anything is logged.
    */
   public static final void logPrivacyPolicyClicked(FirebaseAnalytics analytics, String where) {
      Intrinsics.checkNotNullParameter(analytics, "<this>");
      Intrinsics.checkNotNullParameter(where, "where");
      Bundle bundle = new Bundle();
      bundle.putString("where", where);
      Unit unit = Unit.INSTANCE;
      analytics.logEvent("privacy_policy_clicked", bundle);
   }

   /**
    * The keys ad_source_id, ad_source and adapter do not overlap ad_type, where or
    * duration_milliseconds, so putAll adds them without overwriting the caller's entries.
    */
   private static final Bundle adSourceDetails(AdSourceResponseInfo adSourceInfo) {
      Bundle bundle = new Bundle();
      bundle.putString("ad_source_id", adSourceInfo.getId());
      bundle.putString("ad_source", adSourceInfo.getName());
      bundle.putString("adapter", adSourceInfo.getAdapterClassName());
      return bundle;
   }

   private static final Bundle loadErrorDetails(LoadAdError error) {
      Bundle bundle = new Bundle();
      bundle.putInt("code", error.getCode().getValue());
      bundle.putString("message", error.getMessage());
      return bundle;
   }

   private static final Bundle loadErrorBundle(AdType adType, LoadAdError error) {
      Bundle bundle = new Bundle();
      bundle.putString("ad_type", adType.name());
      bundle.putAll(loadErrorDetails(error));
      return bundle;
   }

   private static final Bundle showErrorBundle(AdType adType, FullScreenContentError adError) {
      Bundle bundle = new Bundle();
      bundle.putString("ad_type", adType.name());
      bundle.putAll(showErrorDetails(adError));
      return bundle;
   }

   private static final Bundle showErrorDetails(FullScreenContentError adError) {
      Bundle bundle = new Bundle();
      bundle.putInt("code", adError.getCode().getValue());
      bundle.putString("message", adError.getMessage());
      return bundle;
   }
}
