// Stand-in for an internal class of the Google Mobile Ads SDK: the configuration of one signal source as SignalCollector uses it:
// shouldCollect, when set, says whether to collect it; collectionMode how it is collected (CollectionMode); scope the
// scope it runs on (by ordinal: background, UI); importance() how much it matters; source() its source; timeout() its
// timeout. Kotlin: the timeout is a kotlin.time.Duration.
package ads_mobile_sdk

import kotlin.time.Duration

abstract class SignalSourceConfig {
    abstract val shouldCollect: (() -> Boolean)?
    abstract val collectionMode: CollectionMode
    abstract val scope: Enum<*>
    abstract val signalSource: SignalSource

    abstract fun importance(): SignalImportance

    abstract fun source(): SignalSource

    abstract fun timeout(): Duration
}
