package app.util

import android.app.Activity
import android.content.Context
import androidx.core.content.edit

/**
 * One house text ad of the main menu. It is ready while it is not dismissed, [hidden] is
 * false and it was shown fewer than [shownCount] times; its dismissal and show count are stored
 * in the [preference] file under its id.
 */
class TextAd(
    private val adId: String,
    private val adText: String,
    onAction: () -> Unit,
    private val hidden: () -> Boolean = { false },
    shownCount: Int,
    activity: Activity,
    preference: String,
) {
    val action: () -> Unit = onAction
    private val maxShown = shownCount
    private val prefs = activity.getSharedPreferences(preference, Context.MODE_PRIVATE)

    fun id(): String = adId

    fun text(): String = adText

    // A shownCount of 0 or less means the ad is never ready.
    fun isReady(): Boolean = !isDismissed() && !hidden() && shownCount() < maxShown

    /** How many times the ad was shown. */
    fun shownCount(): Int = prefs.getInt("${adId}_shown", 0)

    // The count grows without limit. With shownCount 3, isReady turns false after the third call.
    fun markShown() {
        prefs.edit { putInt("${adId}_shown", shownCount() + 1) }
    }

    fun isDismissed(): Boolean = prefs.getBoolean("${adId}_dismissed", false)

    // Passing false makes a dismissed ad ready again while the show count allows.
    fun setDismissed(dismissed: Boolean) {
        prefs.edit { putBoolean("${adId}_dismissed", dismissed) }
    }
}
