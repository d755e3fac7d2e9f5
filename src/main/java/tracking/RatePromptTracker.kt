package tracking

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.theme.Theme
import app.ui.rate.RateDialog
import ui.skeleton.UiSkeletonArgs

/**
 * The rate prompt after a won game: the game screen asks it once the player has enough wins. It
 * stays available until the player either rates (okay opens the store page) or says never; later
 * only closes it.
 */
class RatePromptTracker(private val context: Context) {

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isAvailable(): Boolean = !prefs.getBoolean(DONE, false)

    /**
     * The third callback marks done before opening the store, so the prompt ends even when no
     * store app exists.
     */
    fun prepare(args: UiSkeletonArgs, theme: Theme): RateDialog =
        RateDialog({ markDone() }, {}, { markDone(); openStorePage() }, args, theme)

    private fun markDone() {
        // apply writes in the background but updates memory at once, so isAvailable sees it
        // straight away.
        prefs.edit().putBoolean(DONE, true).apply()
    }

    private fun openStorePage() {
        // NEW_TASK lets this start from a non-activity context.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No store app: nothing to open.
        }
    }

    companion object {
        private const val PREFS = "rate_prompt"
        private const val DONE = "done"
    }
}
