package com.google.android.libraries.ads.mobile.sdk.common

import app.ads.ErrorReporter

/** Reports an APP_NOT_FOREGROUND error for an activity that failed to start. */
suspend fun ErrorReporter.reportAppNotForeground() {
    // The report has no cause attached, only the fixed code and message.
    report(
        FullScreenContentError(
            FullScreenContentError.FullScreenErrorCode.APP_NOT_FOREGROUND,
            "Activity failed to start, platform generated window has no DecorView.",
            null,
        ),
    )
}
