// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.ErrorReporter in the code):
// where a full-screen ad's show failure is reported (AppNotForegroundReporter.kt). Kotlin: report suspends.
package app.ads

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

interface ErrorReporter {
    suspend fun report(error: FullScreenContentError)
}
