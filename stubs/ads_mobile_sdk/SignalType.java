// Stand-in for an internal enum of the Google Mobile Ads SDK: the signal
// types; a(id) finds a type by its number (null when there is none). The constants are not known here.
package ads_mobile_sdk;

public enum SignalType {
    ;

    public static SignalType a(int id) {
        for (SignalType type : values()) {
            if (type.ordinal() == id) {
                return type;
            }
        }
        return null;
    }
}
