// Stand-in for the Google Mobile Ads SDK's base ad request (named common.n_2 in the code); only its type is used
// here.
package com.google.android.libraries.ads.mobile.sdk.common;

public abstract class n_2 {
}
