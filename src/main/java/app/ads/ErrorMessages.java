/*
 * Turns a FailureOutcome into a readable message string. An INTERNAL_ERROR code wins over the
 * concrete type and gives the fixed internal-error text. Otherwise the first instanceof test that
 * matches decides the text: a formatted HTTP line, a fixed destroyed-WebView text, a message or
 * detail field, or the object's toString.
 */
package app.ads;

import ads_mobile_sdk.CodedFailure;
import ads_mobile_sdk.MessageFailure;
import ads_mobile_sdk.TimeoutFailure;
import ads_mobile_sdk.WebViewHttpError;
import ads_mobile_sdk.DestroyedWebViewFailure;
import ads_mobile_sdk.ErrorKind;
import ads_mobile_sdk.FailureCode;
import ads_mobile_sdk.FailureOutcome;
import ads_mobile_sdk.ExceptionFailure;
import ads_mobile_sdk.PlainFailure;
import ads_mobile_sdk.DetailFailure;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public abstract class ErrorMessages {
    public static final String getMessage(final FailureOutcome error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Tested before the type checks, so even a WebViewHttpError carrying this code gets the
        // generic text.
        if (error.code() == FailureCode.INTERNAL_ERROR) {
            return ErrorKind.INTERNAL_ERROR.message();
        }
        String errorMessage;
        if (error instanceof WebViewHttpError) {
            final WebViewHttpError httpError = (WebViewHttpError)error;
            // Example: statusCode 404 and description "Not Found" yield "WebView HTTP error 404:
            // Not Found on url: " followed by url().
            errorMessage = "WebView HTTP error " + httpError.statusCode() + ": " + httpError.description() + " on url: " + httpError.url();
        }
        else if (error instanceof DestroyedWebViewFailure) {
            errorMessage = ErrorKind.WEB_VIEW_DESTROYED_ERROR.message();
        }
        else if (error instanceof CodedFailure) {
            // Returned as is; unlike the ExceptionFailure branch, there is no fallback when
            // message() is null.
            errorMessage = ((CodedFailure)error).message();
        }
        else if (error instanceof ExceptionFailure) {
            final ExceptionFailure detailedError = (ExceptionFailure)error;
            final String message = detailedError.message();
            // Falls back to the string form of exception() when message() returns null.
            if (message == null) {
                errorMessage = detailedError.exception().toString();
            }
            else {
                errorMessage = message;
            }
        }
        else if (error instanceof DetailFailure) {
            // detail() is dereferenced, so a null detail throws NullPointerException.
            errorMessage = ((DetailFailure)error).detail().toString();
        }
        else if (error instanceof PlainFailure) {
            // PlainFailure has no dedicated field here, so its own toString is the message.
            errorMessage = error.toString();
        }
        else if (error instanceof MessageFailure) {
            errorMessage = ((MessageFailure)error).message();
        }
        else {
            // Any FailureOutcome subtype not listed above throws NoWhenBranchMatchedException instead of returning a message.
            if (!(error instanceof TimeoutFailure)) {
                throw new NoWhenBranchMatchedException();
            }
            // TimeoutFailure is the last accepted type, and its message() passes through
            // unchanged.
            errorMessage = ((TimeoutFailure)error).message();
        }
        return errorMessage;
    }
}
