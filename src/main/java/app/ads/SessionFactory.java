package app.ads;

import ads_mobile_sdk.az2;

/**
 * Builds a session for a request and its banner ad.
 */
public interface SessionFactory {
    Session create(az2 request, ads_mobile_sdk.h1_2 bannerAd);
}
