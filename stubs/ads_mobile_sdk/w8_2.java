// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.w8_2 in the code): the builder
// of a module of the SDK's dependency graph (type only).
package ads_mobile_sdk;

public class w8_2 {
}
