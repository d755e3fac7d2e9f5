package app.ads

import ads_mobile_sdk.ListenerDispatcher
import ads_mobile_sdk.MediaViewVisibilityState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MediaViewVisibilityNotifier(
    uiScope: CoroutineScope,
    listeners: Map<String, Any>,
) :
    ListenerDispatcher(uiScope, listeners),
    MediaViewVisibilityObserver {
    override suspend fun updateVisibility(result: MediaViewVisibilityState) {
        val width = result.d.width()
        val height = result.d.height()
        // Both tracked rects must be present and match the media view's size.
        val isMediaViewVisible =
            (result.h && result.g.height() == height && result.g.width() == width) &&
                (result.j && result.i.height() == height && result.i.width() == width)

        // Listeners are notified only when both rects are present and exactly match the width and
        // height of d.
        if (isMediaViewVisible) {
            for ((key, listener) in b) {
                // Each listener runs in its own coroutine on the scope, so one failing or slow
                // listener does not delay the others.
                a.launch(EmptyCoroutineContext) {
                    // Listeners that are not suspend (String, String) -> Unit are skipped silently
                    // by the safe cast.
                    @Suppress("UNCHECKED_CAST")
                    (listener as? suspend (String, String) -> Unit)?.invoke(key, "onMediaViewFullyVisible")
                }
            }
        }
    }
}
