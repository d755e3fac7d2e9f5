// Stand-in for an internal class of the Google Mobile Ads SDK: a module of
// the SDK's dependency graph, built from its builder (GraphModuleBuilder).
package ads_mobile_sdk;

public final class GraphModule {
    private final GraphModuleBuilder builder;

    public GraphModule(GraphModuleBuilder builder) {
        this.builder = builder;
    }
}
