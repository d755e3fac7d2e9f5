// Stand-in for a marker interface of the Google Mobile Ads SDK (named common.e_2 in the code), extended by the
// repo's ads/request/ExtendedAdRequest; it declares no members.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface e_2 {
}
