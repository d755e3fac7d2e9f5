package app.config;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;

public interface InitializationListener {
  /**
   * Receives the initialization status once initialization completes.
   */
  void onComplete(InitializationStatus config);
}
