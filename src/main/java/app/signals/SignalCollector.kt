package app.signals

import ads_mobile_sdk.au0
import ads_mobile_sdk.cu0
import ads_mobile_sdk.cv0
import ads_mobile_sdk.du0
import ads_mobile_sdk.hu0
import ads_mobile_sdk.je3
import ads_mobile_sdk.l13
import ads_mobile_sdk.lt0
import ads_mobile_sdk.lv0
import ads_mobile_sdk.n33
import ads_mobile_sdk.qt0
import ads_mobile_sdk.s23
import ads_mobile_sdk.tq
import ads_mobile_sdk.tq0
import ads_mobile_sdk.va1
import ads_mobile_sdk.vn
import ads_mobile_sdk.vp
import ads_mobile_sdk.wp
import ads_mobile_sdk.wt0
import ads_mobile_sdk.wu0
import ads_mobile_sdk.x13
import ads_mobile_sdk.xt0
import ads_mobile_sdk.ye3
import ads_mobile_sdk.z33

import ads.AdRequestEventEmitter
import app.ads.ErrorSource
import app.ads.ResultCallback
import app.ads.Outcome
import app.signals.o_2 as SignalBundleBuilder

import com.google.android.libraries.ads.mobile.sdk.common.n_2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration

internal class SignalCollector(
    private val signalSourceConfigs: Set<z33>,
    private val uiScope: CoroutineScope,
    private val backgroundScope: CoroutineScope,
    private val flags: tq0,
    private val baseRequest: n_2,
    private val internalAdRequestEventEmitter: AdRequestEventEmitter,
) {
  suspend fun collectSignalsForRequest(): Outcome {
    internalAdRequestEventEmitter.emit(baseRequest)
    val job = SupervisorJob()
    val bundle = SignalBundleBuilder()
    // Unparsable ids are dropped rather than failing the request, so the default empty flag value
    // yields an empty skip set.
    val signalIdsToSkip =
        flags
            .a("gad:signal_ids_to_skip", "", vn.o)
            .split(",")
            .toSet()
            .mapNotNull { id ->
              try {
                cv0.a(id.toInt())
              } catch (e: Exception) {
                null
              }
            }
            .toSet()
    // Filter out signal sources with signal type ids that are in the signalIdsToSkip set or
    // where the condition is false.
    val filteredSignalSourceConfigs =
        signalSourceConfigs
            .filter { it.e?.invoke() ?: true }
            .filter { !signalIdsToSkip.contains(it.b().a()) }
    val synchronousConfigs = mutableListOf<tq>()
    val asynchronousConfigs = mutableListOf<z33>()
    filteredSignalSourceConfigs.forEach {
      when (it) {
        is tq -> synchronousConfigs.add(it)
        else -> asynchronousConfigs.add(it)
      }
    }

    // Process all immediately ready synchronous signals.
    try {
      synchronousConfigs.forEach { config ->
        when (val result = config.f.f()) {
          // A synchronous source with no value ready is not skipped. It is retried through the
          // asynchronous path below.
          null -> asynchronousConfigs.add(config)
          else -> {
            val traceSection = je3.a(wu0.CUI_NAME_SIGNAL_UPDATE_SIGNALS, emptyList(), true)
            traceSection.use {
              try {
                je3.a().e().r = n33(config.f.a())
                result.onResult(bundle)
              } catch (e: Throwable) {
                traceSection.b(e)
                // An ErrorSource is rethrown before traceSection.a records it. Every other
                // error is wrapped by kind.
                if (e is ErrorSource) throw e
                traceSection.a(e)
                when (e) {
                  is TimeoutCancellationException -> throw lv0(e)
                  is CancellationException -> throw lt0(e)
                  is hu0 -> throw e
                  else -> throw qt0(e)
                }
              }
            }
          }
        }
      }
    } catch (e: Exception) {
      // A failure in the synchronous phase is returned as an xt0 result, not thrown, and no
      // asynchronous work has started yet.
      job.cancel()
      return xt0(e)
    }

    // Handle asynchronous signals.
    val (asynchronousOnBackgroundScope, asynchronousOnUiScope) =
        asynchronousConfigs.partition { it.b == x13.ASYNC }

    val deferreds =
        asynchronousOnBackgroundScope.map {
          // The config selects the scope the signal is collected on.
          val scope =
              when (it.c.ordinal) {
                0 -> backgroundScope
                1 -> uiScope
                else -> throw NoWhenBranchMatchedException()
              }
          // Each child runs under the SupervisorJob, so one failing signal does not cancel its
          // siblings. awaitAll still rethrows the first failure, and job.cancel() below stops the
          // rest.
          scope.async(job) { collectSignal(signalSourceConfig = it, bundle = bundle) }
        }
    try {
      // UI-scope signals run one after another in the calling coroutine while the background
      // deferreds proceed concurrently.
      asynchronousOnUiScope.forEach { collectSignal(signalSourceConfig = it, bundle = bundle) }
      deferreds.awaitAll()
    } catch (e: l13) {
      job.cancel()
      // l13 comes only from a failed REQUIRED signal in collectSignal and maps to an
      // INTERNAL_ERROR result.
      return au0(e.a, va1.INTERNAL_ERROR)
    } catch (e: Exception) {
      job.cancel()
      return xt0(e)
    }
    return cu0(bundle)
  }

  suspend fun collectAdRequestSignals(): Outcome {
    val traceSection = je3.a(wu0.CUI_NAME_ADREQUEST_SIGNALS, emptyList(), true)
    return traceSection.use {
      try {
        // Timeout at the ad request level covers the whole collectSignalsForRequest() call.
        val result: Outcome =
            try {
              // This single deadline bounds both phases. onSignalsCollected fires only when
              // collection finishes in time, including when it returns a failure result.
              val collected = withTimeout(flags.d0()) { collectSignalsForRequest() }
              internalAdRequestEventEmitter.onSignalsCollected()
              collected
            } catch (e: TimeoutCancellationException) {
              // An overall timeout becomes a du0 result instead of propagating, so the outer catch
              // does not see it from this call.
              du0(e, 1)
            }
        // Failure results are passed to ye3.a before being returned.
        if (result is wt0) {
          ye3.a(result, false)
        }
        result
      } catch (e: Throwable) {
        traceSection.b(e)
        if (e is ErrorSource) throw e
        traceSection.a(e)
        when (e) {
          is TimeoutCancellationException -> throw lv0(e)
          is CancellationException -> throw lt0(e)
          is hu0 -> throw e
          else -> throw qt0(e)
        }
      }
    }
  }

  private suspend fun collectSignal(
      signalSourceConfig: z33,
      bundle: SignalBundleBuilder,
  ) {
    var timeout = signalSourceConfig.c()
    // Timeout override for integration test builds.
    if (vp.a() == wp.INTEGRATION_TEST && flags.g0() > Duration.ZERO) {
      // The test override can only shorten a source's timeout, never lengthen it. A zero flag
      // disables it.
      timeout = minOf(timeout, flags.g0())
    }
    val result: Outcome =
        try {
          // A per-signal timeout or error is turned into xt0 here. TimeoutCancellationException is
          // an Exception, so it lands here too.
          withTimeout(timeout) { signalSourceConfig.signalSource.run() }
        } catch (e: Exception) {
          xt0(e)
        }

    when {
      result is cu0 -> {
        val traceSection = je3.a(wu0.CUI_NAME_SIGNAL_UPDATE_SIGNALS, emptyList(), true)
        traceSection.use {
          try {
            je3.a().e().r = n33(signalSourceConfig.b().a())
            (result.a() as ResultCallback).onResult(bundle)
          } catch (e: Throwable) {
            traceSection.b(e)
            if (e is ErrorSource) throw e
            traceSection.a(e)
            when (e) {
              is TimeoutCancellationException -> throw lv0(e)
              is CancellationException -> throw lt0(e)
              is hu0 -> throw e
              else -> throw qt0(e)
            }
          }
        }
      }
      // Failed sources that are not REQUIRED are ignored and contribute nothing to the bundle.
      // Only required ones abort the whole collection.
      result is wt0 && signalSourceConfig.a() == s23.REQUIRED -> {
        throw l13(
            "Required signal with id ${signalSourceConfig.b().a().name} failed: $result"
        )
      }
    }
  }
}
