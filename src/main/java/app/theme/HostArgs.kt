package app.theme

import app.host.AdController
import app.host.PromptHost
import ui.skeleton.UiSkeletonArgs

/**
 * The host's half of a screen's arguments: the host dependencies with the screens' container as
 * root view, and the host's ad and prompt handling. The host activity builds it in
 * createHostArgs().
 */
class HostArgs(
    val screenArgs: UiSkeletonArgs,
    val adController: AdController,
    val promptHost: PromptHost
)
