// Stand-in for kotlin.time.Duration as the Google Mobile Ads SDK's Java code handles it:
// Java source cannot call the value class's box-impl, unbox-impl and getInWholeMilliseconds-impl, so box(raw)
// wraps a raw duration (as kotlin.time.DurationKt.toDuration gives it) and unbox() gives it back;
// inWholeMilliseconds(raw) is that length in whole milliseconds; Companion is the companion object, which has no
// members the code uses.
package ads_mobile_sdk;

public final class BoxedDuration {
    public static final Companion Companion = new Companion();

    private final long rawValue;

    private BoxedDuration(long rawValue) {
        this.rawValue = rawValue;
    }

    public static BoxedDuration box(long rawValue) {
        return new BoxedDuration(rawValue);
    }

    public long unbox() {
        return rawValue;
    }

    // Kotlin keeps the value shifted left by one, the low bit set when it counts milliseconds, clear for nanoseconds.
    public static long inWholeMilliseconds(long rawValue) {
        long value = rawValue >> 1;
        // Kotlin gives Long.MAX_VALUE for an infinite duration; this stub does not.
        return (rawValue & 1) == 0 ? value / 1_000_000L : value;
    }

    public static final class Companion {
    }
}
