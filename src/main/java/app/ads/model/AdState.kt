package app.ads.model

import android.content.Context
import androidx.core.content.edit

/** When each ad type was last shown, and whether the host is busy with a full-screen ad (prefs "ad_state"). */
object AdState {
    private const val PREFS = "ad_state"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun markShown(context: Context, type: AdType) {
        // Keyed by the enum name, so renaming a type loses its recorded time.
        prefs(context).edit { putLong("shown_${type.name}", System.currentTimeMillis()) }
    }

    /** Milliseconds since the type was last shown; Long.MAX_VALUE when it never was. */
    @JvmStatic
    fun elapsedSinceShown(context: Context, type: AdType): Long {
        val shownAt = prefs(context).getLong("shown_${type.name}", -1L)
        // An unset time reads as -1, and any negative stored time also counts as never shown.
        if (shownAt < 0) return Long.MAX_VALUE
        // For a type never shown, Long.MAX_VALUE lets every break check pass.
        return System.currentTimeMillis() - shownAt
    }

    @JvmStatic
    fun setBusy(context: Context, busy: Boolean) {
        prefs(context).edit { putBoolean("busy", busy) }
    }
}
