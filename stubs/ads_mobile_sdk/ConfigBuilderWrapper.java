// Stand-in for an internal class of the Google Mobile Ads SDK: the wrapper
// that ConfigBuilderFactory makes around a builder.
package ads_mobile_sdk;

public class ConfigBuilderWrapper {
    public ConfigBuilderWrapper(ConfigBuilder builder) {
    }
}
