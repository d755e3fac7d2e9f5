package app.store

import android.app.Activity
import app.theme.ThemeStore
import ui.skeleton.UiSkeletonArgs

/**
 * What every screen is built from: the host's [ThemeStore] and the arguments its prompts are
 * built from (rooted at the prompts container).
 */
class ScreenArgs(
    val store: ThemeStore,
    val promptArgs: UiSkeletonArgs
) {
    val context: Activity get() = promptArgs.context
}
