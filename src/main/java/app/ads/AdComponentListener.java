package app.ads;

import ads_mobile_sdk.aa3;
import ads_mobile_sdk.az2;

import com.google.android.libraries.ads.mobile.sdk.common.LoadCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks for creating and loading ads from a request and its configuration.
 */
public interface AdComponentListener {
   ResultBase createAd(az2 request, ads_mobile_sdk.h1_2 config, Object callback);

   void loadAd(az2 request, ads_mobile_sdk.h1_2 config, LoadCallback callback, aa3 errorCallback);

   /**
    * By default only rejects a null component and does nothing else.
    */
   default void onAdComponent(ServiceProvider adComponent) {
      Intrinsics.checkNotNullParameter(adComponent, "adComponent");
   }
}
