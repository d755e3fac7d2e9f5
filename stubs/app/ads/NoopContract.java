// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.NoopContract in the code): an
// interface with no members, which NoopImpl implements.
package app.ads;

public interface NoopContract {
}
