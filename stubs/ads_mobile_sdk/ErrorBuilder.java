// Stand-in for an internal class of the Google Mobile Ads SDK:
// builds an ErrorReport from a cause.
package ads_mobile_sdk;

public final class ErrorBuilder {
    private Exception cause;

    public void setCause(Exception cause) {
        this.cause = cause;
    }

    public ErrorReport build() {
        return new ErrorReport(cause);
    }
}
