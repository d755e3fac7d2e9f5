// Stand-in for the Google Mobile Ads SDK's PrecisionType (how exact an AdValue is), read by the repo's AdValue.
package com.google.android.libraries.ads.mobile.sdk.common;

public enum PrecisionType {
    UNKNOWN, ESTIMATED, PUBLISHER_PROVIDED, PRECISE
}
