/*
 * Builds a BannerHostView around the request's view on the main thread, switching to the root
 * component's main context when called from elsewhere, and wraps it with the request in a
 * PublisherBannerAd.
 */
package app.ads

import ads_mobile_sdk.RootComponent
import ads_mobile_sdk.LoadedBannerAd
import ads_mobile_sdk.BannerAdToShow
import ads_mobile_sdk.BannerHostView
import android.os.Looper
import kotlinx.coroutines.withContext
import ads_mobile_sdk.PublisherBannerAd

class AdViewLoader {
    suspend fun loadAdView(request: BannerAdToShow): PublisherBannerAd {
        // Throws ClassCastException unless SdkComponent.instance is a RootComponent.
        val uiContext = (SdkComponent.instance as RootComponent).mainContext.get()
        // The host view has to be built on the main thread.
        val adViewHost = if (Looper.getMainLooper() == Looper.myLooper()) {
            BannerHostView(request.view.context, request.layoutValue()).apply { addView(request.view) }
        } else {
            withContext(uiContext) {
                BannerHostView(request.view.context, request.layoutValue()).apply { addView(request.view) }
            }
        }
        return PublisherBannerAd(LoadedBannerAd(request, adViewHost))
    }
}
