/*
 * Declares conversions of an ad format, an ad request, a BaseRequest and booleans into untyped
 * objects; two separate methods take a boolean.
 */
package app.ads;

import ads_mobile_sdk.RequestAdFormat;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public interface Converter {
   Object convertAdType(RequestAdFormat adType);

   Object convertErrorCode(BaseRequest errorCode);

   Object convertFlag(boolean flag);

   Object convertRequestConfig(com.google.android.libraries.ads.mobile.sdk.common.AdRequest requestConfig);

   Object toRawFlag(boolean flag);
}
