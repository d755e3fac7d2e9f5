package app.store

import android.app.Activity
import app.theme.HostArgs
import ui.skeleton.UiSkeletonArgs

/**
 * What every screen is built from: the host's [HostArgs] and the arguments its prompts are
 * built from (rooted at the prompts container).
 */
class ScreenArgs(
    val hostArgs: HostArgs,
    val promptArgs: UiSkeletonArgs
) {
    /**
     * The activity comes from the prompt arguments, not from hostArgs.
     */
    val context: Activity get() = promptArgs.context
}
