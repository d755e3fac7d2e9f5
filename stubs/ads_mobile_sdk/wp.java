// Stand-in for an internal enum of the Google Mobile Ads SDK (named ads_mobile_sdk.wp in the code): the kind of build (INTEGRATION_TEST shortens signal timeouts).
package ads_mobile_sdk;

public enum wp {
    INTEGRATION_TEST
}
