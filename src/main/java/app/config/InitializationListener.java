package app.config;

public interface InitializationListener {
  /**
   * Receives the configuration once initialization completes.
   */
  void onComplete(HintAdsConfiguration config);
}
