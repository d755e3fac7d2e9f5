// Stand-in for an internal class of the Google Mobile Ads SDK: the metadata
// of a finished trace: c is its name, k whether it succeeded, c() how long it took (raw duration, see ob.BoxedDuration).
package ads_mobile_sdk;

public abstract class TraceMetadata {
    public boolean k;
    public TraceSectionName c;

    public abstract long c();
}
