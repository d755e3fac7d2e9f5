// Stand-in for an internal class of the Google Mobile Ads SDK: the builder
// of a module of the SDK's dependency graph (type only).
package ads_mobile_sdk;

public class GraphModuleBuilder {
}
