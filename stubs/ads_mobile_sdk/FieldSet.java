// Stand-in for the protobuf-lite FieldSet as the Google Mobile Ads SDK carries it (named ads_mobile_sdk.FieldSet
// in the code): a message's extension fields; EMPTY is the shared frozen set, create() a new writable one.
package ads_mobile_sdk;

public final class FieldSet {
    public static final FieldSet EMPTY = new FieldSet(false);

    public boolean mutable;

    private FieldSet(boolean mutable) {
        this.mutable = mutable;
    }

    public static FieldSet create() {
        return new FieldSet(true);
    }
}
