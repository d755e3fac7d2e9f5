// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.ParcelUtils in the code): holds the
// int MARKER that AdRequestServiceProxy reads before writing a request.
package app.ads;

public final class ParcelUtils {
    public static int MARKER;
}
