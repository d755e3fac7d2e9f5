/*
 * Creates a Session from a server transaction and an ad configuration.
 */
package app.ads;

import ads_mobile_sdk.ServerTransaction;

public interface SessionFactory {
    Session create(ServerTransaction request, ads_mobile_sdk.AdConfiguration bannerAd);
}
