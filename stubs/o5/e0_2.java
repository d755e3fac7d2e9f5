// Stand-in for an internal class of the Google Mobile Ads SDK (named o5.e0_2 in the code): a value with one shared
// default instance, returned by a().
package o5;

public class e0_2 {
    private static final e0_2 DEFAULT = new e0_2();

    public static e0_2 a() {
        return DEFAULT;
    }
}
