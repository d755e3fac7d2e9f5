// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.MediaViewVisibilityObserver in
// the code): told of each new visibility state of a media view. Kotlin: updateVisibility suspends.
package app.ads

import ads_mobile_sdk.qk3

interface MediaViewVisibilityObserver {
    suspend fun updateVisibility(result: qk3)
}
