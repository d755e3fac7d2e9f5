package app.ads

import ads_mobile_sdk.cv0
import ads_mobile_sdk.hu0
import ads_mobile_sdk.je3
import ads_mobile_sdk.lt0
import ads_mobile_sdk.lv0
import ads_mobile_sdk.n33
import ads_mobile_sdk.qt0
import ads_mobile_sdk.wt0
import ads_mobile_sdk.wu0
import ads_mobile_sdk.ye3
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

interface SafeExecutor {
    val delegate: cv0

    suspend fun resume(): Outcome

    suspend fun execute(): Outcome =
        je3.a(wu0.CUI_NAME_SIGNAL, emptyMap(), true).use { span ->
            try {
                je3.a().e().r = n33(delegate, null, 6)
                val result = resume()
                // Only wt0 results go to ye3.a, and every result is still returned.
                if (result is wt0) {
                    ye3.a(result, false)
                }
                result
            } catch (e: Throwable) {
                span.b(e)
                // An ErrorSource is rethrown unchanged, skipping the second span call and
                // all mapping.
                if (e is ErrorSource) {
                    throw e
                }
                span.a(e)
                // Map failures onto the SDK's own exception types.
                if (e is TimeoutCancellationException) {
                    throw lv0(e)
                }
                if (e is CancellationException) {
                    throw lt0(e)
                }
                // hu0 values are rethrown as they are, and any other Throwable is wrapped in qt0,
                // so callers see only these types.
                if (e is hu0) {
                    throw e
                }
                throw qt0(e)
            }
        }
}
