// Stand-in for the protobuf-lite extension schema as the Google Mobile Ads SDK carries it (named
// app.ads.FieldAccessor in the code): gets a writable FieldSet of a message, replaces it and freezes it.
package app.ads;

import ads_mobile_sdk.FieldSet;

public abstract class FieldAccessor {
    public abstract FieldSet getMutable(Object message);

    public abstract void set(Object message, Object fieldSet);

    public abstract void makeImmutable(Object message);
}
