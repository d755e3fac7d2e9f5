// Stand-in for the Google Mobile Ads SDK's InitializationStatus: what initialization reports to its listener
// (app.config.InitializationListener). The app never reads it.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationStatus {
}
