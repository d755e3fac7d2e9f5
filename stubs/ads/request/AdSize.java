// Stand-in for the Google Mobile Ads SDK's ad size (named ads.request.AdSize and app.signals.AdSize in the
// code): the element type of AdRequestParams.validAdSizes; only the type is used.
package ads.request;

public final class AdSize {
}
