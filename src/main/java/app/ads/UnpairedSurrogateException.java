/*
 * Checked exception giving a position and total length, such as "Unpaired surrogate at index 3 of
 * 10".
 */
package app.ads;

public final class UnpairedSurrogateException extends Exception {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
