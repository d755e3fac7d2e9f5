// Stand-in for an internal class of the Google Mobile Ads SDK: the metadata of a finished trace: name is its name,
// succeeded whether it succeeded, duration() how long it took (raw duration, see ads_mobile_sdk.BoxedDuration).
package ads_mobile_sdk;

public abstract class TraceMetadata {
    public boolean succeeded;
    public TraceSectionName name;

    public abstract long duration();
}
