// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.MediaViewVisibilityObserver in
// the code): told of each new visibility state of a media view. Kotlin: updateVisibility suspends.
package app.ads

import ads_mobile_sdk.MediaViewVisibilityState

interface MediaViewVisibilityObserver {
    suspend fun updateVisibility(result: MediaViewVisibilityState)
}
