// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.z33 in the code): the
// configuration of one signal source as SignalCollector uses it: e, when set, says whether to collect it; b how it
// is collected (x13); c the scope it runs on (by ordinal: background, UI); a() how much it matters; b() its
// source; c() its timeout. Kotlin: the timeout is a kotlin.time.Duration.
package ads_mobile_sdk

import kotlin.time.Duration

abstract class z33 {
    abstract val e: (() -> Boolean)?
    abstract val b: x13
    abstract val c: Enum<*>
    abstract val signalSource: SignalSource

    abstract fun a(): s23

    abstract fun b(): SignalSource

    abstract fun c(): Duration
}
