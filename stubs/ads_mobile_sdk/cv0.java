// Stand-in for an internal enum of the Google Mobile Ads SDK (named ads_mobile_sdk.cv0 in the code): the signal
// types; a(id) finds a type by its number (null when there is none). The constants are not known here.
package ads_mobile_sdk;

public enum cv0 {
    ;

    public static cv0 a(int id) {
        for (cv0 type : values()) {
            if (type.ordinal() == id) {
                return type;
            }
        }
        return null;
    }
}
