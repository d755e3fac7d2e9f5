/*
 * Throws ClassCastException for any non-null argument. A null argument returns normally.
 */
package app.ads;

public abstract class NullChecks {
    public static void checkIsNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
