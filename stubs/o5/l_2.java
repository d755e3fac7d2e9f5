// Stand-in for an internal class of the Google Mobile Ads SDK (named o5.l_2 in the code): the base class of
// app.ads.BaseHandler (type only).
package o5;

public abstract class l_2 {
}
