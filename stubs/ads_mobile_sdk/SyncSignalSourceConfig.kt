// Stand-in for an internal class of the Google Mobile Ads SDK: the configuration of a synchronous signal source, syncSource. Kotlin: it
// extends the Kotlin stand-in SignalSourceConfig.
package ads_mobile_sdk

abstract class SyncSignalSourceConfig : SignalSourceConfig() {
    abstract val syncSource: SyncSignalSource
}
