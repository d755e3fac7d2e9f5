// Stand-in for a constant of the Google Mobile Ads SDK (named app.ads.URL_LINK_PATTERN in the code): the pattern
// whose first group UrlSegmentExtractor takes from a fetched value; here, the first http(s) link in it.
package app.ads

val URL_LINK_PATTERN = Regex("(https?://\\S+)")
