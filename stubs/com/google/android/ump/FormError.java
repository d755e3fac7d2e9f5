// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), which no
// registry here serves: the error a consent request or form reports.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
