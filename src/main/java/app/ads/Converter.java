package app.ads;

import ads_mobile_sdk.pq2;

import com.google.android.libraries.ads.mobile.sdk.common.n_2;

/**
 * Maps SDK types and flags to another representation.
 */
public interface Converter {
   Object convertAdType(pq2 adType);

   Object convertErrorCode(n_2 errorCode);

   Object convertFlag(boolean flag);

   Object convertRequestConfig(com.google.android.libraries.ads.mobile.sdk.common.AdRequest requestConfig);

   Object toRawFlag(boolean flag);
}
