package com.google.android.libraries.ads.mobile.sdk.common

import app.ads.ErrorReporter
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError as q_2

/** Reports an APP_NOT_FOREGROUND error for an activity that failed to start. */
suspend fun ErrorReporter.b0_2() {
    // The report has no cause attached, only the fixed code and message.
    report(
        q_2(
            q_2.FullScreenErrorCode.APP_NOT_FOREGROUND,
            "Activity failed to start, platform generated window has no DecorView.",
            null,
        ),
    )
}
