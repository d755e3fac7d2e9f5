/*
 * Gives access to an event sink, the controlling AdInstance and service settings.
 */
package app.ads;

import ads_mobile_sdk.AdServiceSettings;

public interface ServiceProvider {
    EventSink getEventSink();

    AdInstance getController();

    AdServiceSettings getSettings();
}
