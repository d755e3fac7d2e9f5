// Stand-in for the duration value the Google Mobile Ads SDK uses (named ob.a_2 in the code): m(long) wraps a length
// of time in nanoseconds (as ob.c_2.p gives it).
package ob;

public final class a_2 {
    private final long nanos;

    private a_2(long nanos) {
        this.nanos = nanos;
    }

    public static a_2 m(long nanos) {
        return new a_2(nanos);
    }
}
