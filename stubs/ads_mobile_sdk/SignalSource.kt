// Stand-in for an internal interface of the Google Mobile Ads SDK (unnamed in the code: the signal source of an
// ads_mobile_sdk.SignalSourceConfig): signalType() is the signal type it gives, run() collects it. Kotlin: run()
// suspends.
package ads_mobile_sdk

import app.ads.Outcome

interface SignalSource {
    fun signalType(): SignalType

    suspend fun run(): Outcome
}
