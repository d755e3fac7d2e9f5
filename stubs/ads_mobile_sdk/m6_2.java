// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.m6_2 in the code): a part of the trace meta set; built with no arguments.
package ads_mobile_sdk;

public class m6_2 {
}
