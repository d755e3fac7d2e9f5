package app.ads

import ads_mobile_sdk.SignalType
import ads_mobile_sdk.SdkFailureException
import ads_mobile_sdk.TraceState
import ads_mobile_sdk.TracedCancellationException
import ads_mobile_sdk.TracedTimeoutException
import ads_mobile_sdk.SignalTraceAttribute
import ads_mobile_sdk.AdRequestHandlerException
import ads_mobile_sdk.FailureOutcome
import ads_mobile_sdk.TraceSectionName
import ads_mobile_sdk.FailureReporter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

interface SafeExecutor {
    val delegate: SignalType

    suspend fun resume(): Outcome

    suspend fun execute(): Outcome =
        TraceState.open(TraceSectionName.CUI_NAME_SIGNAL, emptyMap(), true).use { span ->
            try {
                TraceState.current().attributes().signal = SignalTraceAttribute(delegate, null, 6)
                val result = resume()
                // Only FailureOutcome results go to FailureReporter.report, and every result is still returned.
                if (result is FailureOutcome) {
                    FailureReporter.report(result, false)
                }
                result
            } catch (e: Throwable) {
                span.failed(e)
                // An ErrorSource is rethrown unchanged, skipping the second span call and
                // all mapping.
                if (e is ErrorSource) {
                    throw e
                }
                span.record(e)
                // Map failures onto the SDK's own exception types.
                if (e is TimeoutCancellationException) {
                    throw TracedTimeoutException(e)
                }
                if (e is CancellationException) {
                    throw TracedCancellationException(e)
                }
                // SdkFailureException values are rethrown as they are, and any other Throwable is wrapped in AdRequestHandlerException,
                // so callers see only these types.
                if (e is SdkFailureException) {
                    throw e
                }
                throw AdRequestHandlerException(e)
            }
        }
}
