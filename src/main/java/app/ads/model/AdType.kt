package app.ads.model

/**
 * The app's ad placements. The name is what analytics and remote config carry; the category decides
 * the format.
 */
enum class AdType(val category: AdCategory) {
    /**
     * Matched by name, so renaming an entry changes what remote config values and stored show
     * times refer to.
     */
    LONG_INTERSTITIAL(AdCategory.INTERSTITIAL),
    REWARDED(AdCategory.REWARDED),
    REWARDED_INTERSTITIAL(AdCategory.REWARDED_INTERSTITIAL),
    NATIVE(AdCategory.NATIVE_ADVANCED),
    APP_OPEN(AdCategory.APP_OPEN);

    /**
     * fromName trims its input but is case-sensitive: "native" gives null.
     */
    companion object {
        /** The type with this name, or null for a blank or unknown name. */
        fun fromName(name: String?): AdType? = entries.firstOrNull { it.name == name?.trim() }
    }
}
