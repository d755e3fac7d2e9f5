// Stand-in for an internal interface of the Google Mobile Ads SDK (unnamed in the code: the source of an
// ads_mobile_sdk.SyncSignalSourceConfig): a signal source whose resultCallback() gives the value at once, or null
// when it has none ready.
package ads_mobile_sdk

import app.ads.ResultCallback

interface SyncSignalSource : SignalSource {
    fun resultCallback(): ResultCallback?
}
