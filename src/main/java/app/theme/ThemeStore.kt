package app.theme

import app.ads2.AdController
import app.ads2.ViewHandler
import ui.skeleton.UiSkeletonArgs

/**
 * The host's half of a screen's arguments: the host dependencies with the screens' container as
 * root view, and the host's ad and prompt handling. The host activity builds it in
 * createThemeStore().
 */
class ThemeStore(
    val screenArgs: UiSkeletonArgs,
    val adController: AdController,
    val viewHandler: ViewHandler
)
