package app.host;

/**
 * Told once the ads SDK is ready to load ads.
 */
public interface AdsReadyListener {
    /**
     * Takes no arguments, so implementations hold whatever they need to start loading.
     */
    void onAdsReady();
}
