package adstate

import android.content.Context
import androidx.core.content.edit

/** Until when app-open ads are paused (prefs "ad_prefs"); a first launch pauses them for a while. */
object AdPrefs {
    private const val PREFS = "ad_prefs"
    private const val APP_OPEN_PAUSED_UNTIL = "app_open_paused_until"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun setAppOpenPausedUntil(context: Context, untilMillis: Long) {
        // Wall-clock milliseconds, compared with System.currentTimeMillis() when an app-open ad
        // would show.
        prefs(context).edit { putLong(APP_OPEN_PAUSED_UNTIL, untilMillis) }
    }

    /**
     * Returns 0 when never set, a time already past, so nothing is paused.
     */
    @JvmStatic
    fun getAppOpenPausedUntil(context: Context): Long = prefs(context).getLong(APP_OPEN_PAUSED_UNTIL, 0L)
}
