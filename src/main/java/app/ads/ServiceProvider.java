package app.ads;

import ads_mobile_sdk.q52;

/**
 * Gives access to the event sink, the controller and the settings.
 */
public interface ServiceProvider {
    EventSink getEventSink();

    AdInstance getController();

    q52 getSettings();
}
