package adunits

import app.ads.model.AdType

/** The ad unit id of each ad type the app loads; a type without one is never loaded. */
class AdUnitIds(private val ids: Map<AdType, String>) {
    /**
     * Gives null for a type missing from the map.
     */
    fun get(type: AdType): String? = ids[type]
}
