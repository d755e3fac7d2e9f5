// Stand-in for an internal class of the Google Mobile Ads SDK: the trace
// meta set of an ad, built by DefaultConfigFactory from its four parts and handed to renderers and ad contexts.
package ads_mobile_sdk;

public class TraceMetaSet {
    public TraceMetaSet(vl2 first, rd1 second, qo2 third, m6_2 fourth) {
    }
}
