/*
 * Finds the last value that an arithmetic progression from start with the given step reaches
 * without passing end, for int and long. It uses non-negative remainders so that negative bounds
 * and steps work.
 */
package app.support;

public abstract class ProgressionsKt {
    private static final int mod(int a, int b) {
        int mod = a % b;
        // Lifts Java's signed remainder into [0, b) for positive b: mod(-7, 3) is -1 + 3 = 2.
        return mod >= 0 ? mod : mod + b;
    }

    private static final long modLong(long a, long b) {
        long mod = a % b;
        return mod >= 0 ? mod : mod + b;
    }

    private static final int differenceModInt(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    private static final long differenceModLong(long a, long b, long c) {
        return modLong(modLong(a, c) - modLong(b, c), c);
    }

    public static final int progressionLastInt(int start, int end, int step) {
        int result;
        if (step <= 0) {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                // Example: start 10, end 1, step -4: mod(10,4) - mod(1,4) = 1, giving 1 + 1 = 2,
                // the last of 10, 6, 2.
                result = end + differenceModInt(start, end, -step);
                return result;
            }
        } else if (start < end) {
            // Example: start 1, end 9, step 3: mod(9,3) - mod(1,3) = -1, lifted to 2, so the
            // result is 9 - 2 = 7, the last of 1, 4, 7.
            result = end - differenceModInt(end, start, step);
            return result;
        }
        // An empty progression, or start equal to end, returns end unchanged.
        result = end;
        return result;
    }

    public static final long progressionLastLong(long start, long end, long step) {
        long result;
        if (step <= 0L) {
            if (step >= 0L) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                result = end + differenceModLong(start, end, -step);
                return result;
            }
        } else if (start < end) {
            result = end - differenceModLong(end, start, step);
            return result;
        }
        result = end;
        return result;
    }
}
