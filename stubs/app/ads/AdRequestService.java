// Stand-in for an internal type of the Google Mobile Ads SDK (named app.ads.AdRequestService in the code): the
// binder interface of the ad request service (type only).
package app.ads;

public interface AdRequestService extends android.os.IInterface {
}
