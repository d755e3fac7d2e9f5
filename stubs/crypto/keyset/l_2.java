// Stand-in for an internal class of the Google Mobile Ads SDK (named crypto.keyset.l_2 in the code): the base class
// of app.ads.BaseCallback2 (type only).
package crypto.keyset;

public abstract class l_2 {
}
