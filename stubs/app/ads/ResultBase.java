// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.ResultBase in the code): the
// common supertype of several SDK marker interfaces; it has no members the code uses.
package app.ads;

public interface ResultBase {
}
