// Stand-in for the Google Mobile Ads SDK's signal request (named signals.BaseSignalRequest in the code), the base
// of the repo's ads/request/AdSignalRequest: keeps the fields its builder passes in.
package signals;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Stores every field as passed and reads none, so no signal is built from them here, unlike the
 * SDK, which generates a signal from the request.
 */
public abstract class BaseSignalRequest {
    private final String signalType;
    private final String adUnitId;
    private final LinkedHashSet keywords;
    private final String contentUrl;
    private final LinkedHashMap customTargeting;
    private final Bundle extras;
    private final HashSet categoryExclusions;
    private final HashSet neighboringContentUrls;
    private final LinkedHashMap mediationExtras;
    private final String requestAgent;
    private final String publisherProvidedId;

    protected BaseSignalRequest(String signalType, String adUnitId, LinkedHashSet keywords, String contentUrl, LinkedHashMap customTargeting, Bundle extras, HashSet categoryExclusions, HashSet neighboringContentUrls, LinkedHashMap mediationExtras, String requestAgent, String publisherProvidedId) {
        this.signalType = signalType;
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.contentUrl = contentUrl;
        this.customTargeting = customTargeting;
        this.extras = extras;
        this.categoryExclusions = categoryExclusions;
        this.neighboringContentUrls = neighboringContentUrls;
        this.mediationExtras = mediationExtras;
        this.requestAgent = requestAgent;
        this.publisherProvidedId = publisherProvidedId;
    }
}
