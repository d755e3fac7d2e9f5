// Stand-in for an internal class of the Google Mobile Ads SDK (named adconfig.ParentCommonConfig in the
// code): the type of a field of app/signals/AdRequestParams, which only holds it.
package adconfig;

public final class ParentCommonConfig {
}
