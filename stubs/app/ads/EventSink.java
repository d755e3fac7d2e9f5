// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.EventSink in the code): where an
// ad service sends its events (type only).
package app.ads;

public interface EventSink {
}
