// Stand-in for an internal enum of the Google Mobile Ads SDK: an enum the
// SDK switches on; its constant names are not known here, only that there are at least three.
package ads_mobile_sdk;

public enum z41 {
    a,
    b,
    c
}
