// Stand-in for an internal enum of the Google Mobile Ads SDK: the kind of build (INTEGRATION_TEST shortens signal timeouts).
package ads_mobile_sdk;

public enum BuildType {
    INTEGRATION_TEST
}
