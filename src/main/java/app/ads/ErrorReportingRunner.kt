/*
 * Runs plain or suspending blocks, reporting any Exception with its label through
 * ExceptionReporter and returning null instead; the implementer must also be an ExceptionReporter
 * or the cast throws.
 */
package app.ads

import ads_mobile_sdk.ExceptionReporter
import ads_mobile_sdk.SuspendBlock

interface ErrorReportingRunner {
    fun <T> runBlockSafely(
        label: String,
        block: () -> T,
    ): T? = try {
        block()
    } catch (error: Exception) {
        (this as ExceptionReporter).report(label, error)
        null
    }

    suspend fun runAndReport(
        source: String,
        asyncBlock: SuspendBlock,
    ): Any? = try {
        asyncBlock.invoke()
    } catch (error: Exception) {
        (this as ExceptionReporter).report(source, error)
        null
    }
}
