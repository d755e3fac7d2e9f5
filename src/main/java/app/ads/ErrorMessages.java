package app.ads;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.bu0;
import ads_mobile_sdk.du0;
import ads_mobile_sdk.eu0;
import ads_mobile_sdk.fu0;
import ads_mobile_sdk.km0;
import ads_mobile_sdk.va1;
import ads_mobile_sdk.wt0;
import ads_mobile_sdk.xt0;
import ads_mobile_sdk.yt0;
import ads_mobile_sdk.zt0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public abstract class ErrorMessages {
    public static final String getMessage(final wt0 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The INTERNAL_ERROR code takes precedence over the subtype, so any such error gets this
        // one message.
        if (error.a() == va1.INTERNAL_ERROR) {
            return km0.INTERNAL_ERROR.a();
        }
        String errorMessage;
        if (error instanceof eu0) {
            final eu0 httpError = (eu0)error;
            // String concatenation renders any null part as the text "null".
            errorMessage = "WebView HTTP error " + httpError.d() + ": " + httpError.c() + " on url: " + httpError.e();
        }
        else if (error instanceof fu0) {
            errorMessage = km0.WEB_VIEW_DESTROYED_ERROR.a();
        }
        else if (error instanceof au0) {
            errorMessage = ((au0)error).c();
        }
        else if (error instanceof xt0) {
            final xt0 detailedError = (xt0)error;
            final String message = detailedError.d();
            // Falls back to the string form of c() when d() returns null.
            if (message == null) {
                errorMessage = detailedError.c().toString();
            }
            else {
                errorMessage = message;
            }
        }
        else if (error instanceof zt0) {
            errorMessage = ((zt0)error).c().toString();
        }
        else if (error instanceof yt0) {
            // yt0 has no dedicated field here, so its own toString is the message.
            errorMessage = error.toString();
        }
        else if (error instanceof bu0) {
            errorMessage = ((bu0)error).c();
        }
        else {
            // Any wt0 subtype not listed above throws NoWhenBranchMatchedException instead of returning a message.
            if (!(error instanceof du0)) {
                throw new NoWhenBranchMatchedException();
            }
            errorMessage = ((du0)error).c();
        }
        return errorMessage;
    }
}
