// Stand-in for the duration value the Google Mobile Ads SDK uses (named ob.a_2 in the code): m(long) wraps a length
// of time in nanoseconds (as ob.c_2.p gives it) and U() gives it back; x(nanos) is that length in whole
// milliseconds; b is the companion object (a_3), which has no members the code uses.
package ob;

public final class a_2 {
    public static final a_3 b = new a_3();

    private final long nanos;

    private a_2(long nanos) {
        this.nanos = nanos;
    }

    public static a_2 m(long nanos) {
        return new a_2(nanos);
    }

    public long U() {
        return nanos;
    }

    public static long x(long nanos) {
        return nanos / 1_000_000L;
    }

    public static final class a_3 {
    }
}
