package app.ads

interface UrlSegmentExtractor {
    suspend fun requestAsync(): String? = null

    // Returns the first capture group of the pattern in the fetched value.
    suspend fun fetchValue(): String? {
        val raw = requestAsync() ?: return null
        // Returns null when the fetch yields null or the pattern has no match.
        return URL_LINK_PATTERN.find(raw)?.destructured?.component1()
    }
}
