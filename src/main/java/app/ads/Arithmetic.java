/*
 * Integer helper whose combine returns n + x - y + cp, so combine(1, 2, 3, 4) gives 4.
 */
package app.ads;

public abstract class Arithmetic {
    public static int combine(int n, int x, int y, int cp) {
        return (n + x) - y + cp;
    }
}
