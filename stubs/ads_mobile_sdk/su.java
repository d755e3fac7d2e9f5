// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.su in the code): the reason an
// ad overlay closes.
package ads_mobile_sdk;

public enum su {
    CUSTOM
}
