/*
 * Loads native ads for a BaseAdLoader subclass and reports each result through the callbacks given
 * to load. A call to load reads the ad unit id, starts a coroutine on the main dispatcher, and
 * passes a request for the plain native format to the SDK loader. LoadCallback then sends a
 * failure or the loaded ad to the matching lambda. clearLoadedAd destroys the held native ad
 * before the base class clearing runs.
 */
package ads.nativead

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.model.AdType
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest

class NativeAdLoader(
  adUnitId: String,
  adType: AdType,
  analytics: FirebaseAnalytics,
  activity: Activity,
) : BaseAdLoader<NativeAd>(adUnitId, adType, analytics, activity) {

  override fun load(
    onLoaded: (NativeAd) -> Unit,
    onFailed: (LoadAdError) -> Unit,
  ) {
    // The id is read once when load is called, so the coroutine uses that value.
    val adUnitId = this.adUnitId
    // Each call creates a new scope, so the SDK load is started on the main thread.
    CoroutineScope(Dispatchers.Main).launch {
      runLoad(adUnitId, onLoaded, onFailed)
    }
  }

  override fun clearLoadedAd() {
    // A null loadedAd skips destroy, and the base clearing still runs.
    loadedAd?.destroy()
    super.clearLoadedAd()
  }

  private fun runLoad(
    adUnitId: String,
    onLoaded: (NativeAd) -> Unit,
    onFailed: (LoadAdError) -> Unit,
  ) {
    // The package is written out in full because this class has the same simple name as the SDK
    // loader. The request asks only for NativeAdType.NATIVE and puts the AdChoices icon in the
    // bottom-right corner.
    com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader.load(
      NativeAdRequest.Builder(adUnitId, listOf(NativeAd.NativeAdType.NATIVE))
        .setAdChoicesPlacement(com.google.android.libraries.ads.mobile.sdk.common.CornerPosition.BOTTOM_RIGHT)
        .build(),
      LoadCallback(onLoaded, onFailed),
    )
  }

  /**
   * Adapts the SDK callback interface to the two lambdas, passing each error or ad through
   * unchanged.
   */
  private class LoadCallback(
    private val onLoaded: (NativeAd) -> Unit,
    private val onFailed: (LoadAdError) -> Unit,
  ) : NativeAdLoaderCallback {

    override fun onAdFailedToLoad(adError: LoadAdError) {
      onFailed.invoke(adError)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
      onLoaded.invoke(nativeAd)
    }
  }
}
