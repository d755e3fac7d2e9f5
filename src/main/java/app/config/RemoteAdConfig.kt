package app.config

import app.ads.model.AdType
import app.priority.InterstitialPriorities
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.HintAdsConfiguration

/**
 * The ad settings the app reads from remote config: each key with its default, which the
 * Application hands to remote config ([defaults]) and which stays in force until a fetched value
 * is activated.
 */
object RemoteAdConfig {
    /**
     * Each key is used both in defaults and in its getter, so a remote parameter under any other
     * name is never read.
     */
    private const val TEXT_AD_REMOVE_ADS_COUNT = "text_ad_remove_ads_count"
    private const val TEXT_AD_MINESWEEPER_COUNT = "text_ad_minesweeper_count"
    private const val TEXT_AD_SOLITAIRE_COUNT = "text_ad_solitaire_count"
    private const val TEXT_AD_AMOLED_THEMES_COUNT = "text_ad_amoled_themes_count"
    private const val TEXT_AD_CUSTOM_SUDOKUS_COUNT = "text_ad_custom_sudokus_count"
    /**
     * 1,500 ms by default, which is 1.5 seconds.
     */
    private const val AD_BREAK_MILLIS = "ad_break_millis"
    /**
     * Both defaults are 180,000 ms, which is three minutes.
     */
    private const val AD_FREQUENCY_MILLIS = "ad_frequency_millis"
    private const val AD_BREAK_DURATION_MILLIS = "ad_break_duration_millis"
    private const val NEW_GAME_AD_ENABLED = "new_game_ad_enabled"
    private const val RESUME_GAME_AD_TYPE = "resume_game_ad_type"
    private const val POST_GAME_INTERSTITIAL_PRIORITIES = "post_game_interstitial_priorities"
    private const val HINT_AD_TYPE = "hint_ad_type"
    private const val HINT_AD_REQUIRED = "hint_ad_required"
    private const val HINT_AD_LIMITS_HINTS = "hint_ad_limits_hints"
    private const val REWARDED_AD_HINT_COUNT = "rewarded_ad_hint_count"
    private const val HINTS_ALLOWED_WITHOUT_ADS = "hints_allowed_without_ads"
    private const val SHOW_ADS_TO_NEW_USERS = "show_ads_to_new_users"
    private const val MIN_WINS_BEFORE_REVIEW_PROMPT = "min_wins_before_review_prompt"

    /** Every key with its default value. */
    @JvmStatic
    val defaults: Map<String, Any> = mapOf(
        TEXT_AD_REMOVE_ADS_COUNT to 3L,
        TEXT_AD_MINESWEEPER_COUNT to 3L,
        TEXT_AD_SOLITAIRE_COUNT to 3L,
        TEXT_AD_AMOLED_THEMES_COUNT to 3L,
        TEXT_AD_CUSTOM_SUDOKUS_COUNT to 3L,
        AD_BREAK_MILLIS to 1_500L,
        AD_FREQUENCY_MILLIS to 180_000L,
        AD_BREAK_DURATION_MILLIS to 180_000L,
        NEW_GAME_AD_ENABLED to true,
        RESUME_GAME_AD_TYPE to AdType.NATIVE.name,
        // "TYPE:priority" pairs; a priority of 0 or less leaves the type out.
        POST_GAME_INTERSTITIAL_PRIORITIES to "${AdType.LONG_INTERSTITIAL.name}:1",
        HINT_AD_TYPE to AdType.REWARDED.name,
        HINT_AD_REQUIRED to true,
        HINT_AD_LIMITS_HINTS to false,
        // A negative count means no limit.
        REWARDED_AD_HINT_COUNT to 3L,
        HINTS_ALLOWED_WITHOUT_ADS to false,
        SHOW_ADS_TO_NEW_USERS to false,
        MIN_WINS_BEFORE_REVIEW_PROMPT to 3L,
    )

    /** The ad type a remote value names; null when the value is blank or names no type. */
    class AdTypeChoice(val selected: AdType?)

    /**
     * toInt keeps only the low 32 bits, so a remote value of 2^32 + 3 becomes 3.
     */
    fun getTextAdRemoveAdsCount(rc: FirebaseRemoteConfig): Int = rc.getLong(TEXT_AD_REMOVE_ADS_COUNT).toInt()

    fun getTextAdMinesweeperCount(rc: FirebaseRemoteConfig): Int = rc.getLong(TEXT_AD_MINESWEEPER_COUNT).toInt()

    fun getTextAdSolitaireCount(rc: FirebaseRemoteConfig): Int = rc.getLong(TEXT_AD_SOLITAIRE_COUNT).toInt()

    fun getTextAdAmoledThemesCount(rc: FirebaseRemoteConfig): Int = rc.getLong(TEXT_AD_AMOLED_THEMES_COUNT).toInt()

    fun getTextAdCustomSudokusCount(rc: FirebaseRemoteConfig): Int = rc.getLong(TEXT_AD_CUSTOM_SUDOKUS_COUNT).toInt()

    /** The pause before an ad that precedes a screen change. */
    fun getAdBreakMillis(rc: FirebaseRemoteConfig): Long = rc.getLong(AD_BREAK_MILLIS)

    /** The least time between two menu interstitials. */
    fun getAdFrequency(rc: FirebaseRemoteConfig): Long = rc.getLong(AD_FREQUENCY_MILLIS)

    /** The least time between two post-game interstitials. */
    fun getAdBreakDurations(rc: FirebaseRemoteConfig): Long = rc.getLong(AD_BREAK_DURATION_MILLIS)

    /**
     * A remote value that does not parse as a boolean reads as false.
     */
    fun isNewGameAdEnabled(rc: FirebaseRemoteConfig): Boolean = rc.getBoolean(NEW_GAME_AD_ENABLED)

    /**
     * Lazy: the value is read on first access, not on this call, so a config activated in between
     * is seen.
     */
    fun getResumeGameAdType(rc: FirebaseRemoteConfig): Lazy<AdTypeChoice> =
        lazy { AdTypeChoice(AdType.fromName(rc.getString(RESUME_GAME_AD_TYPE))) }

    fun getPostGameInterstitialPriorities(rc: FirebaseRemoteConfig): InterstitialPriorities {
        // "LONG_INTERSTITIAL:1, REWARDED:2" gives both entries. An entry that names no type or has
        // no int priority is dropped, and a repeated type keeps its last priority.
        val priorities = rc.getString(POST_GAME_INTERSTITIAL_PRIORITIES)
            .split(",")
            .mapNotNull { entry ->
                val parts = entry.split(":")
                // fromName trims, so spaces around a name do no harm. An empty string splits into
                // one blank entry, which is dropped.
                val type = AdType.fromName(parts[0]) ?: return@mapNotNull null
                // A missing ":" part or a non-integer drops the entry; any ":" parts after the
                // second are ignored.
                val priority = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: return@mapNotNull null
                type to priority
            }
            .toMap()
        return InterstitialPriorities(priorities)
    }

    /**
     * type is null when the remote name is blank or unknown.
     */
    fun getHintAdsConfiguration(rc: FirebaseRemoteConfig): HintAdsConfiguration =
        HintAdsConfiguration(
            type = AdType.fromName(rc.getString(HINT_AD_TYPE)),
            isRequired = rc.getBoolean(HINT_AD_REQUIRED),
            limitsHints = rc.getBoolean(HINT_AD_LIMITS_HINTS),
        )

    /** How many hints one rewarded ad grants at most; null when there is no limit. */
    fun getRewardedAdHintCount(rc: FirebaseRemoteConfig): Int? =
        rc.getLong(REWARDED_AD_HINT_COUNT).toInt().takeIf { it >= 0 }

    fun areHintsAllowedWithoutAds(rc: FirebaseRemoteConfig): Boolean = rc.getBoolean(HINTS_ALLOWED_WITHOUT_ADS)

    fun showAdsToNewUsers(rc: FirebaseRemoteConfig): Boolean = rc.getBoolean(SHOW_ADS_TO_NEW_USERS)

    fun getMinWinsBeforeReviewPrompt(rc: FirebaseRemoteConfig): Int = rc.getLong(MIN_WINS_BEFORE_REVIEW_PROMPT).toInt()
}
