@file:JvmName("ContextExtensions")

package app.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.edit

/**
 * Returns the app's first install timestamp in milliseconds.
 */
val Context.appInstallTime: Long
    get() = packageManager
        .getPackageInfo(packageName, 0)
        .firstInstallTime

/**
 * Records the current time as the last app close timestamp.
 */
fun Context.recordLastClosed() {
    // Wall-clock milliseconds. lastClosedTimestamp reads 0 until this has run once.
    val now = System.currentTimeMillis()
    // The key matches the one read by lastClosedTimestamp. edit {} applies the change without
    // blocking for the disk write.
    appPrefs.edit { putLong("app_last_closed_timestamp", now) }
}

/**
 * Returns the last recorded app close timestamp.
 */
val Context.lastClosedTimestamp: Long
    get() = appPrefs.getLong("app_last_closed_timestamp", 0L)

/** Provides a LayoutInflater for the current context. */
val Context.inflater: LayoutInflater
    get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

/** Shows a toast message for the current context. */
fun Context.showToast(message: String, short: Boolean = true) {
    val duration = if (short) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
    // Toast needs a thread with a Looper, normally the main thread.
    Toast.makeText(this, message, duration).show()
}

/** Checks if dark mode is enabled for the current context. */
val Context.isDarkMode: Boolean
    get() {
        // uiMode packs several fields, so the mask keeps only the night bits. An undefined night
        // mode counts as not dark.
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightMode == Configuration.UI_MODE_NIGHT_YES
    }

/** Opens an external link. */
fun Context.openLink(link: String) {
    // Uri.parse does not validate the link. A malformed one only shows up when no activity handles
    // it.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    // If no app can handle the URI, startActivity throws ActivityNotFoundException to the caller.
    startActivity(intent)
}

/** Shared preferences holding the app variables. */
private val Context.appPrefs
    get() = getSharedPreferences("app_variables", Context.MODE_PRIVATE)

/** Records that the player has selected the custom difficulty. */
fun markCustomSelected(context: Context) {
    // Nothing in this file clears the flag, so isCustomSudokusNew stays false after this runs.
    context.appPrefs.edit { putBoolean("custom_selected", true) }
}

/** Whether the custom sudokus are still new to the player: the custom difficulty was never selected. */
fun isCustomSudokusNew(context: Context): Boolean = !context.appPrefs.getBoolean("custom_selected", false)
