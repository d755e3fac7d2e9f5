package config

import app.ads.model.AdType

/**
 * How hints are tied to ads (from remote config): the ad type a hint asks for (null: none), whether
 * the ad is required before a hint, and whether hints without an ad are limited to a count.
 */
class HintAdsConfiguration(
    val type: AdType?,
    val isRequired: Boolean,
    val limitsHints: Boolean,
)
