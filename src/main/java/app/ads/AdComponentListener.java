/*
 * Defines a listener that creates or loads an ad from a ServerTransaction and an ad configuration,
 * plus an optional hook that receives a ServiceProvider and by default only rejects null.
 */
package app.ads;

import ads_mobile_sdk.LoadErrorCallback;
import ads_mobile_sdk.ServerTransaction;

import com.google.android.libraries.ads.mobile.sdk.common.LoadCallback;

import kotlin.jvm.internal.Intrinsics;

public interface AdComponentListener {
   ResultBase createAd(ServerTransaction request, ads_mobile_sdk.AdConfiguration config, Object callback);

   void loadAd(ServerTransaction request, ads_mobile_sdk.AdConfiguration config, LoadCallback callback, LoadErrorCallback errorCallback);

   default void onAdComponent(ServiceProvider adComponent) {
      Intrinsics.checkNotNullParameter(adComponent, "adComponent");
   }
}
