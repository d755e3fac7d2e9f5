// Stand-in for an internal class of the Google Mobile Ads SDK: the builder
// that ConfigBuilderFactory wraps (type only).
package ads_mobile_sdk;

public class ConfigBuilder {
}
