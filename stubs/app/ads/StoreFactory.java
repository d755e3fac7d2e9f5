// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.StoreFactory in the code): what
// builds file stores (ads_mobile_sdk.FileStoreFactory is one).
package app.ads;

public interface StoreFactory {
}
