// Stand-in for a protobuf-lite extendable message as the Google Mobile Ads SDK carries it (named
// ads_mobile_sdk.Message in the code): holds its extension FieldSet, the shared empty one at first.
package ads_mobile_sdk;

public class Message {
    public FieldSet fieldSet = FieldSet.EMPTY;
}
