// Stand-in for an internal class of the Google Mobile Ads SDK: the SDK's
// flags as SignalCollector reads them; with no flag source here, each reads as its default. Kotlin: the timeouts
// are kotlin.time.Duration values.
package ads_mobile_sdk

import kotlin.time.Duration

class SignalFlags {
    /** A String flag: the value under key, else defaultValue. */
    fun getString(key: String, defaultValue: String, type: Any?): String = defaultValue

    /** The time allowed to collect all the signals of an ad request: no limit by default. */
    fun allSignalsTimeout(): Duration = Duration.INFINITE

    /** The signal timeout of integration-test builds: zero (off) by default. */
    fun integrationTestSignalTimeout(): Duration = Duration.ZERO
}
