// Stand-in for an internal class of the Google Mobile Ads SDK: the
// configuration of one signal source as SignalCollector uses it: e, when set, says whether to collect it; b how it
// is collected (CollectionMode); c the scope it runs on (by ordinal: background, UI); a() how much it matters; b() its
// source; c() its timeout. Kotlin: the timeout is a kotlin.time.Duration.
package ads_mobile_sdk

import kotlin.time.Duration

abstract class SignalSourceConfig {
    abstract val e: (() -> Boolean)?
    abstract val b: CollectionMode
    abstract val c: Enum<*>
    abstract val signalSource: SignalSource

    abstract fun a(): SignalImportance

    abstract fun b(): SignalSource

    abstract fun c(): Duration
}
