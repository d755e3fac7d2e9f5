// Stand-in for an internal protobuf message of the Google Mobile Ads SDK (named ads_mobile_sdk.bh2 in the
// code): the value of a file store; r() gives its default (empty) value.
package ads_mobile_sdk;

public final class bh2 {
    public static bh2 r() {
        return new bh2();
    }
}
