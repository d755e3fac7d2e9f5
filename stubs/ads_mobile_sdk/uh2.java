// Stand-in for the protobuf-lite list type of the Google Mobile Ads SDK (named ads_mobile_sdk.uh2 in the code):
// b(int) makes room for that many elements.
package ads_mobile_sdk;

public interface uh2 {
    void b(int capacity);
}
