// Stand-in for an internal enum of the Google Mobile Ads SDK: the signal types; forNumber(id) finds a type by its
// number (null when there is none). The constants are not known here.
package ads_mobile_sdk;

public enum SignalType {
    ;

    public static SignalType forNumber(int id) {
        for (SignalType type : values()) {
            if (type.ordinal() == id) {
                return type;
            }
        }
        return null;
    }
}
