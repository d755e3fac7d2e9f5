// Stand-in for an internal class of the Google Mobile Ads SDK (named o5.z_2 in the code): the superclass of
// app.ads.ExtendedBase; it has no members the code uses.
package o5;

public abstract class z_2 {
}
