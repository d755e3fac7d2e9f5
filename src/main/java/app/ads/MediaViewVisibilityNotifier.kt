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
        val width = result.mediaViewRect.width()
        val height = result.mediaViewRect.height()
        // Both tracked rects must be present and match the media view's size.
        val isMediaViewVisible =
            (result.hasFirstRect && result.firstRect.height() == height && result.firstRect.width() == width) &&
                (result.hasSecondRect && result.secondRect.height() == height && result.secondRect.width() == width)

        // Listeners are notified only when both rects are present and exactly match the width and
        // height of mediaViewRect.
        if (isMediaViewVisible) {
            for ((key, listener) in listeners) {
                // Each listener runs in its own coroutine on the scope, so one failing or slow
                // listener does not delay the others.
                scope.launch(EmptyCoroutineContext) {
                    // Listeners that are not suspend (String, String) -> Unit are skipped silently
                    // by the safe cast.
                    @Suppress("UNCHECKED_CAST")
                    (listener as? suspend (String, String) -> Unit)?.invoke(key, "onMediaViewFullyVisible")
                }
            }
        }
    }
}
