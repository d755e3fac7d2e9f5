/*
 * Gathers ad request signals from configured sources into one shared SignalBundleBuilder and
 * returns the outcome. collectAdRequestSignals is the entry point: it opens a trace section,
 * bounds collectSignalsForRequest with an overall timeout and reports failure outcomes.
 * collectSignalsForRequest filters the configs and applies ready synchronous results first. It
 * then runs the rest either as concurrent deferreds under one SupervisorJob or one after another
 * in the calling coroutine. collectSignal runs a single source under its own timeout and fails the
 * request only for a REQUIRED source.
 */
package app.signals

import ads_mobile_sdk.CodedFailure
import ads_mobile_sdk.SuccessOutcome
import ads_mobile_sdk.SignalType
import ads_mobile_sdk.TimeoutFailure
import ads_mobile_sdk.SdkFailureException
import ads_mobile_sdk.TraceState
import ads_mobile_sdk.RequiredSignalException
import ads_mobile_sdk.TracedCancellationException
import ads_mobile_sdk.TracedTimeoutException
import ads_mobile_sdk.SignalTraceAttribute
import ads_mobile_sdk.AdRequestHandlerException
import ads_mobile_sdk.SignalImportance
import ads_mobile_sdk.SyncSignalSourceConfig
import ads_mobile_sdk.SignalFlags
import ads_mobile_sdk.FailureCode
import ads_mobile_sdk.FlagReaderBase
import ads_mobile_sdk.BuildTypeHolder
import ads_mobile_sdk.BuildType
import ads_mobile_sdk.FailureOutcome
import ads_mobile_sdk.TraceSectionName
import ads_mobile_sdk.CollectionMode
import ads_mobile_sdk.ExceptionFailure
import ads_mobile_sdk.FailureReporter
import ads_mobile_sdk.SignalSourceConfig

import ads.AdRequestEventEmitter
import app.ads.ErrorSource
import app.ads.ResultCallback
import app.ads.Outcome

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration

internal class SignalCollector(
    private val signalSourceConfigs: Set<SignalSourceConfig>,
    private val uiScope: CoroutineScope,
    private val backgroundScope: CoroutineScope,
    private val flags: SignalFlags,
    private val baseRequest: BaseRequest,
    private val internalAdRequestEventEmitter: AdRequestEventEmitter,
) {
  /**
   * Returns SuccessOutcome with the bundle when no step threw and no REQUIRED source failed.
   * Otherwise it returns an ExceptionFailure or CodedFailure after cancelling the job.
   */
  suspend fun collectSignalsForRequest(): Outcome {
    internalAdRequestEventEmitter.emit(baseRequest)
    // Parent of every deferred below. As a SupervisorJob, one failing child does not cancel its
    // siblings, so they stop only through the explicit job.cancel() calls.
    val job = SupervisorJob()
    val bundle = SignalBundleBuilder()
    // An entry that is not an integer, or that forNumber rejects or maps to null, is dropped
    // instead of failing the request. For example, "3,x,7" yields at most the types for 3 and 7.
    val signalIdsToSkip =
        flags
            .getString("gad:signal_ids_to_skip", "", FlagReaderBase.STRING_TYPE)
            .split(",")
            .toSet()
            .mapNotNull { id ->
              try {
                SignalType.forNumber(id.toInt())
              } catch (e: Exception) {
                null
              }
            }
            .toSet()
    // Filter out signal sources with signal type ids that are in the signalIdsToSkip set or
    // where the condition is false.
    val filteredSignalSourceConfigs =
        signalSourceConfigs
            .filter { it.shouldCollect?.invoke() ?: true }
            .filter { !signalIdsToSkip.contains(it.source().signalType()) }
    // Only SyncSignalSourceConfig instances get the immediate readiness check below; every other
    // config goes straight to the asynchronous phase.
    val synchronousConfigs = mutableListOf<SyncSignalSourceConfig>()
    val asynchronousConfigs = mutableListOf<SignalSourceConfig>()
    filteredSignalSourceConfigs.forEach {
      when (it) {
        is SyncSignalSourceConfig -> synchronousConfigs.add(it)
        else -> asynchronousConfigs.add(it)
      }
    }

    // Process all immediately ready synchronous signals.
    try {
      synchronousConfigs.forEach { config ->
        when (val result = config.syncSource.resultCallback()) {
          // A sync source with no ready result is appended to the asynchronous list and later
          // collected through collectSignal like any other config.
          null -> asynchronousConfigs.add(config)
          else -> {
            // Each ready result is applied in its own trace section tagged with its signal type,
            // so a failure is attributed to that signal.
            val traceSection = TraceState.open(TraceSectionName.CUI_NAME_SIGNAL_UPDATE_SIGNALS, emptyList(), true)
            traceSection.use {
              try {
                TraceState.current().attributes().signal = SignalTraceAttribute(config.syncSource.signalType())
                result.onResult(bundle)
              } catch (e: Throwable) {
                traceSection.failed(e)
                // An ErrorSource is rethrown before traceSection.record records it. Every other
                // error is wrapped by kind.
                if (e is ErrorSource) throw e
                traceSection.record(e)
                when (e) {
                  is TimeoutCancellationException -> throw TracedTimeoutException(e)
                  is CancellationException -> throw TracedCancellationException(e)
                  is SdkFailureException -> throw e
                  else -> throw AdRequestHandlerException(e)
                }
              }
            }
          }
        }
      }
    } catch (e: Exception) {
      // A failure in the synchronous phase is returned as an ExceptionFailure result, not thrown, and no
      // asynchronous work has started yet.
      job.cancel()
      return ExceptionFailure(e)
    }

    // Handle asynchronous signals.
    val (asynchronousOnBackgroundScope, asynchronousOnUiScope) =
        asynchronousConfigs.partition { it.collectionMode == CollectionMode.ASYNC }

    // Only configs with CollectionMode.ASYNC become deferreds; they start at once and keep running
    // while the remaining configs are collected below.
    val deferreds =
        asynchronousOnBackgroundScope.map {
          // The config selects the scope the signal is collected on.
          val scope =
              when (it.scope.ordinal) {
                // Ordinal 0 selects backgroundScope and 1 selects uiScope. Any other ordinal
                // throws NoWhenBranchMatchedException here, outside the try below, so it
                // propagates to the caller.
                0 -> backgroundScope
                1 -> uiScope
                else -> throw NoWhenBranchMatchedException()
              }
          // Passing job as the context makes it the parent of the deferred, so job.cancel() in the
          // handlers below stops any collection still running.
          scope.async(job) { collectSignal(signalSourceConfig = it, bundle = bundle) }
        }
    try {
      // These run one at a time in the calling coroutine. A RequiredSignalException from any of
      // them ends the loop before awaitAll is reached.
      asynchronousOnUiScope.forEach { collectSignal(signalSourceConfig = it, bundle = bundle) }
      // awaitAll throws the first exception raised by any deferred, which is then mapped by the
      // handlers below.
      deferreds.awaitAll()
    } catch (e: RequiredSignalException) {
      job.cancel()
      // RequiredSignalException comes only from a failed REQUIRED signal in collectSignal and maps to an
      // INTERNAL_ERROR result.
      return CodedFailure(e.failureMessage, FailureCode.INTERNAL_ERROR)
    } catch (e: Exception) {
      job.cancel()
      return ExceptionFailure(e)
    }
    return SuccessOutcome(bundle)
  }

  /**
   * Returns the collection outcome, or a TimeoutFailure when flags.allSignalsTimeout() expires.
   * Any other throwable is recorded on the trace section and rethrown, wrapped the same way as in
   * the per-signal sections.
   */
  suspend fun collectAdRequestSignals(): Outcome {
    val traceSection = TraceState.open(TraceSectionName.CUI_NAME_ADREQUEST_SIGNALS, emptyList(), true)
    return traceSection.use {
      try {
        // Timeout at the ad request level covers the whole collectSignalsForRequest() call.
        val result: Outcome =
            try {
              val collected = withTimeout(flags.allSignalsTimeout()) { collectSignalsForRequest() }
              // This line runs only when collection finished within the overall timeout, whether
              // its outcome is a success or a failure.
              internalAdRequestEventEmitter.onSignalsCollected()
              collected
            } catch (e: TimeoutCancellationException) {
              // An overall timeout becomes a TimeoutFailure result instead of propagating, so the outer catch
              // does not see it from this call.
              TimeoutFailure(e, 1)
            }
        // Failure results are passed to FailureReporter.report before being returned.
        if (result is FailureOutcome) {
          FailureReporter.report(result, false)
        }
        result
      } catch (e: Throwable) {
        traceSection.failed(e)
        if (e is ErrorSource) throw e
        traceSection.record(e)
        when (e) {
          is TimeoutCancellationException -> throw TracedTimeoutException(e)
          is CancellationException -> throw TracedCancellationException(e)
          is SdkFailureException -> throw e
          else -> throw AdRequestHandlerException(e)
        }
      }
    }
  }

  /**
   * Runs one source and applies a successful result to the shared bundle. A failing REQUIRED
   * source throws RequiredSignalException, while a failing source of any other importance is
   * dropped and leaves the bundle unchanged.
   */
  private suspend fun collectSignal(
      signalSourceConfig: SignalSourceConfig,
      bundle: SignalBundleBuilder,
  ) {
    var timeout = signalSourceConfig.timeout()
    // Timeout override for integration test builds.
    if (BuildTypeHolder.get() == BuildType.INTEGRATION_TEST && flags.integrationTestSignalTimeout() > Duration.ZERO) {
      // This can only shorten the timeout. With a config timeout of 500 ms and a flag of 200 ms,
      // the signal gets 200 ms; a flag of 0 keeps 500 ms.
      timeout = minOf(timeout, flags.integrationTestSignalTimeout())
    }
    val result: Outcome =
        try {
          // A per-signal timeout or error is turned into ExceptionFailure here. TimeoutCancellationException is
          // an Exception, so it lands here too.
          withTimeout(timeout) { signalSourceConfig.signalSource.run() }
        } catch (e: Exception) {
          ExceptionFailure(e)
        }

    when {
      // The value of a SuccessOutcome must be a ResultCallback. Any other value fails the cast and
      // is rethrown as AdRequestHandlerException.
      result is SuccessOutcome -> {
        val traceSection = TraceState.open(TraceSectionName.CUI_NAME_SIGNAL_UPDATE_SIGNALS, emptyList(), true)
        traceSection.use {
          try {
            TraceState.current().attributes().signal = SignalTraceAttribute(signalSourceConfig.source().signalType())
            (result.value() as ResultCallback).onResult(bundle)
          } catch (e: Throwable) {
            traceSection.failed(e)
            if (e is ErrorSource) throw e
            traceSection.record(e)
            when (e) {
              is TimeoutCancellationException -> throw TracedTimeoutException(e)
              is CancellationException -> throw TracedCancellationException(e)
              is SdkFailureException -> throw e
              else -> throw AdRequestHandlerException(e)
            }
          }
        }
      }
      result is FailureOutcome && signalSourceConfig.importance() == SignalImportance.REQUIRED -> {
        throw RequiredSignalException(
            "Required signal with id ${signalSourceConfig.source().signalType().name} failed: $result"
        )
      }
    }
  }
}
