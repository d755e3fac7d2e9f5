// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.tq in the code): the
// configuration of a synchronous signal source, f. Kotlin: it extends the Kotlin stand-in z33.
package ads_mobile_sdk

abstract class tq : z33() {
    abstract val f: SyncSignalSource
}
