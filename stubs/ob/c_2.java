// Stand-in for the duration helpers the Google Mobile Ads SDK uses (named ob.c_2 in the code): p(value, unit) is
// that length of time in nanoseconds.
package ob;

public final class c_2 {
    public static long p(int value, d_2 unit) {
        return unit.unit.toNanos(value);
    }
}
