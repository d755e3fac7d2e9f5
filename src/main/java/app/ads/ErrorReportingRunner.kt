package app.ads

import ads_mobile_sdk.de3
import ads_mobile_sdk.y32

interface ErrorReportingRunner {
    fun <T> runBlockSafely(
        label: String,
        block: () -> T,
    ): T? = try {
        // Any Exception is reported under the label and turned into null, so null also means
        // failure; Errors still propagate.
        block()
    } catch (error: Exception) {
        (this as de3).a(label, error)
        null
    }

    suspend fun runAndReport(
        source: String,
        asyncBlock: y32,
    ): Any? = try {
        asyncBlock.invoke()
    } catch (error: Exception) {
        (this as de3).a(source, error)
        null
    }
}
