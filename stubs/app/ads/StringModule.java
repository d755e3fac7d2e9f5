// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.StringModule in the code): the
// dependency module whose provideString() gives the string StringSupplier provides (an empty one here).
package app.ads;

public final class StringModule {
    public static String provideString() {
        return "";
    }
}
