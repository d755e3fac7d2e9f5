// Stand-in for an internal class of the Google Mobile Ads SDK (named h5.p_2 in the code): the type of the SDK
// logger object (ads_mobile_sdk.SdkLogger.a).
package h5;

public final class p_2 {
}
