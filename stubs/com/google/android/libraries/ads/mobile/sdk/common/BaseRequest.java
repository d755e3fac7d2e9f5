// Stand-in for the Google Mobile Ads SDK's BaseRequest (named so in
// common/AdRequestParams): the targeting values every ad or signal request carries, read by
// AdRequestParams.createAdSourceRequest().
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public abstract class BaseRequest {
    public abstract Set<String> getKeywords();

    public abstract Set<String> getCategoryExclusions();

    public abstract String getContentUrl();

    public abstract Set<String> getNeighboringContentUrls();

    public abstract Map<String, String> getCustomParameters();

    public abstract String getPublisherProvidedId();

    public abstract String getMediatorId();

    public abstract long getTimeoutMillis();
}
