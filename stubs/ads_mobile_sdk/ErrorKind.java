// Stand-in for an internal enum of the Google Mobile Ads SDK: error kinds whose message() gives the text shown for them.
package ads_mobile_sdk;

public enum ErrorKind {
    INTERNAL_ERROR,
    WEB_VIEW_DESTROYED_ERROR;

    public String message() {
        return name();
    }
}
