package ads.nativead

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.s_2
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.model.AdType
import z4.c_2
import z4.h_2
import z4.i_2
import z4.j_2

class NativeAdLoader(
  adUnitId: String,
  adType: AdType,
  analytics: FirebaseAnalytics,
  activity: Activity,
) : BaseAdLoader<c_2>(adUnitId, adType, analytics, activity) {

  override fun load(
    onLoaded: (c_2) -> Unit,
    onFailed: (s_2) -> Unit,
  ) {
    // The id is copied before launching so the coroutine uses the value at call time.
    val adUnitId = this.adUnitId
    // Load runs on a fresh main-thread scope, so callbacks fire on the main thread; this scope is
    // never cancelled and outlives the loader.
    CoroutineScope(Dispatchers.Main).launch {
      runLoad(adUnitId, onLoaded, onFailed)
    }
  }

  /**
   * The native ad is destroyed before the base clears its reference; reversing the order would
   * lose the handle to destroy.
   */
  override fun clearLoadedAd() {
    loadedAd?.destroy()
    super.clearLoadedAd()
  }

  private fun runLoad(
    adUnitId: String,
    onLoaded: (c_2) -> Unit,
    onFailed: (s_2) -> Unit,
  ) {
    // Requests only the NATIVE format, with the ad-choices overlay placed at the bottom right.
    h_2.a.c(
      j_2.a_2(adUnitId, listOf(c_2.a_2.NATIVE))
        .w(com.google.android.libraries.ads.mobile.sdk.common.c_2.BOTTOM_RIGHT)
        .u(),
      LoadCallback(onLoaded, onFailed),
    )
  }

  /**
   * Forwards the SDK's failure and success callbacks to the lambdas unchanged.
   */
  private class LoadCallback(
    private val onLoaded: (c_2) -> Unit,
    private val onFailed: (s_2) -> Unit,
  ) : i_2 {

    override fun a(adError: s_2) {
      onFailed.invoke(adError)
    }

    override fun b(nativeAd: c_2) {
      onLoaded.invoke(nativeAd)
    }
  }
}
