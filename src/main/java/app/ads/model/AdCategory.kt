package app.ads.model

/** The ad format an [AdType] is shown as; the host picks its loader and show path by it. */
enum class AdCategory {
    /**
     * Each AdType has exactly one of these; the five types use all five.
     */
    NATIVE_ADVANCED,
    INTERSTITIAL,
    APP_OPEN,
    REWARDED,
    REWARDED_INTERSTITIAL,
}
