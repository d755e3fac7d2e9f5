// Stand-in for an internal class of the Google Mobile Ads SDK: the builder
// that BuilderFactory wraps (type only).
package ads_mobile_sdk;

public class PlainBuilder {
}
