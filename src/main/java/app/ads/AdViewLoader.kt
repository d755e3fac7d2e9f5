package app.ads

import ads_mobile_sdk.ba0
import ads_mobile_sdk.gl
import ads_mobile_sdk.ma1
import ads_mobile_sdk.tq2
import android.os.Looper
import kotlinx.coroutines.withContext
import z4.d_2

class AdViewLoader {
    suspend fun loadAdView(request: ma1): d_2 {
        // The host view is built inline when already on the main looper, so the dispatcher switch
        // only happens off the main thread.
        val uiContext = (SdkComponent.instance as ba0).t.get()
        // The host view has to be built on the main thread.
        val adViewHost = if (Looper.getMainLooper() == Looper.myLooper()) {
            tq2(request.k.context, request.j()).apply { addView(request.k) }
        } else {
            withContext(uiContext) {
                tq2(request.k.context, request.j()).apply { addView(request.k) }
            }
        }
        // The result wraps the request and the host view, which already holds the request's view.
        return d_2(gl(request, adViewHost))
    }
}
