// Stand-in for an internal type of the Google Mobile Ads SDK (named app.ads.FullscreenAdPresenter in the code): what
// presents a full-screen ad, given to the ad context (type only).
package app.ads;

public interface FullscreenAdPresenter {
}
