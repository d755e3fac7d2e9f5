// Stand-in for an internal class of the Google Mobile Ads SDK: the value type of a stored consent key; code is its
// code in the consent JSON (here the constant's position).
package ads_mobile_sdk;

public enum ConsentValueType {
    STRING,
    BOOLEAN,
    NUMBER;

    public final Number code = ordinal();
}
