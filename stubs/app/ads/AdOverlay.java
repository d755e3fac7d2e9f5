// Stand-in for an internal type of the Google Mobile Ads SDK (named app.ads.AdOverlay in the code): the overlay a
// full-screen ad is shown in (type only).
package app.ads;

public interface AdOverlay {
}
