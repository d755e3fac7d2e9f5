// Stand-in for an internal class of the Google Mobile Ads SDK: the wrapper
// that ComponentAssembler makes around a builder.
package ads_mobile_sdk;

public class AssemblerBuilderWrapper {
    public AssemblerBuilderWrapper(AssemblerBuilder builder) {
    }
}
