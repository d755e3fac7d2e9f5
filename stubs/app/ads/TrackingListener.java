// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.TrackingListener in the code):
// what a tracked native ad view reports to (type only).
package app.ads;

public interface TrackingListener {
}
