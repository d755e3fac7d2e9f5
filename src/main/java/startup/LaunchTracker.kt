package startup

import android.content.Context
import androidx.core.content.edit

/**
 * Whether the app was launched before, and when the current launch began.
 */
object LaunchTracker {
    /**
     * One private file. isReturningUser and launchTime read the keys that markLaunched and
     * updateLastLaunch write.
     */
    private fun prefs(context: Context) = context.getSharedPreferences("launches", Context.MODE_PRIVATE)

    @JvmStatic
    fun isReturningUser(context: Context): Boolean = prefs(context).getBoolean("launched", false)

    @JvmStatic
    fun markLaunched(context: Context) {
        prefs(context).edit { putBoolean("launched", true) }
    }

    @JvmStatic
    fun updateLastLaunch(context: Context) {
        // Wall-clock milliseconds, so a clock change can move it backwards.
        prefs(context).edit { putLong("last_launch", System.currentTimeMillis()) }
    }

    /**
     * The time of the current launch, 0 before the first.
     */
    @JvmStatic
    fun launchTime(context: Context): Long = prefs(context).getLong("last_launch", 0L)
}
