// Stand-in for the Google Mobile Ads SDK's AdRequest (the code also names it common.h_2, its builder h_2.a_2
// and build() t()). Holds the ad unit id, the one thing the app's loaders set, and the targeting values
// that common/AdRequestParams copies from a BaseRequest for an ad source (ads/request/AdRequest passes the same
// values, in another order, to the second constructor).
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class AdRequest {
    private final String adUnitId;
    private Set<String> keywords;
    private Set<String> categoryExclusions;
    private String contentUrl;
    private Bundle googleExtrasBundle;
    private Set<String> neighboringContentUrls;
    private Map<String, String> customParameters;
    private Map<String, Bundle> adSourceExtrasBundles;
    private String publisherProvidedId;
    private String mediatorId;
    private long timeoutMillis;

    protected AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected AdRequest(String adUnitId, Set<String> keywords, Set<String> categoryExclusions, String contentUrl,
            Bundle googleExtrasBundle, Set<String> neighboringContentUrls, Map<String, String> customParameters,
            Map<String, Bundle> adSourceExtrasBundles, String publisherProvidedId, String mediatorId,
            long timeoutMillis) {
        this(adUnitId);
        this.keywords = keywords;
        this.categoryExclusions = categoryExclusions;
        this.contentUrl = contentUrl;
        this.googleExtrasBundle = googleExtrasBundle;
        this.neighboringContentUrls = neighboringContentUrls;
        this.customParameters = customParameters;
        this.adSourceExtrasBundles = adSourceExtrasBundles;
        this.publisherProvidedId = publisherProvidedId;
        this.mediatorId = mediatorId;
        this.timeoutMillis = timeoutMillis;
    }

    protected AdRequest(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle extras,
            Set categoryExclusions, Set neighboringContentUrls, Map mediationExtras, String requestAgent,
            String publisherProvidedId, long requestTime) {
        this(adUnitId, keywords, categoryExclusions, contentUrl, extras, neighboringContentUrls, customTargeting,
                mediationExtras, publisherProvidedId, requestAgent, requestTime);
    }

    /**
     * Unlike the SDK's builder, which also sets keywords, content URLs, extras and the like, this
     * one takes only the ad unit id.
     */
    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
