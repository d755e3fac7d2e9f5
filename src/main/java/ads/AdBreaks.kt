package ads

import android.content.Context
import androidx.core.content.edit
import app.ads.model.AdState
import app.ads.model.AdType
import app.util.appInstallTime

/**
 * When the games' interstitials may come (prefs "ad_breaks"): a break between two ads of a type, no
 * ads in a new user's first day, and the flags the game and the menus set around their ads.
 */
object AdBreaks {
    private const val PREFS = "ad_breaks"
    private const val AD_SKIPPED = "ad_skipped"
    private const val AD_SCHEDULED = "ad_scheduled"
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private const val NEW_USER_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * Every call opens the same private file, so a flag written by one setter is read back by the
     * getters here.
     */
    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** An interstitial owed at the end of a game was not shown because the user left first. */
    @JvmStatic
    fun setAdSkipped(context: Context, skipped: Boolean) {
        // The edit block applies rather than commits, so later reads in this process see the value
        // at once, while the disk write happens later.
        prefs(context).edit { putBoolean(AD_SKIPPED, skipped) }
    }

    /** An ad was shown before the game began (set by the menus and the editor, cleared by the game). */
    @JvmStatic
    fun setAdScheduled(context: Context, scheduled: Boolean) {
        prefs(context).edit { putBoolean(AD_SCHEDULED, scheduled) }
    }

    /** An ad goes before the leaderboard when the last one owed was skipped. */
    @JvmStatic
    fun isBeforeLeaderboardEnabled(context: Context): Boolean = prefs(context).getBoolean(AD_SKIPPED, false)

    /** Installed less than a day ago. */
    @JvmStatic
    fun isNewUser(context: Context): Boolean =
        System.currentTimeMillis() - context.appInstallTime < NEW_USER_MILLIS

    /** At least [breakMillis] have passed since an ad of this type was last shown. */
    @JvmStatic
    fun isBreakOver(context: Context, type: AdType, breakMillis: Long): Boolean =
        AdState.elapsedSinceShown(context, type) >= breakMillis
}
