// Stand-in for an internal helper of the Google Mobile Ads SDK (named ads.SharedHelper in the code):
// app/signals/AdRequestParams keeps one shared instance and calls nothing on it.
package ads;

public final class SharedHelper {
}
