// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.Session in the code): a session
// built for an ad request (type only).
package app.ads;

public interface Session {
}
