// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.MapFieldHandler in the code): the
// map-field operations of the SDK's protobuf-lite runtime, which MapFieldOps implements.
package app.ads;

public interface MapFieldHandler {
    Object getValueInfo(Object mapDefaultEntry);

    Object newEmptyMap();

    Object mergeMaps(Object destination, Object source);

    Object toMap(Object mapField);

    boolean isMutable(Object mapField);

    Object makeImmutable(Object mapField);
}
