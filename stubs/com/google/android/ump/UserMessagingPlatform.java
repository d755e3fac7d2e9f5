// Stand-in for Google's User Messaging Platform (com.google.android.ump): the entry point.
// No form is ever shown: consent is not required here, so each form call reports (on the main thread)
// that it closed without error. The consent state is kept per application, as it lives with the app's data.
// The consent and privacy options forms asked for are counted.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

public final class UserMessagingPlatform {
    private static final Map<Context, ConsentInformation> consentInformation = new WeakHashMap<>();
    /**
     * These counters exist only in this stub, so tests can check which forms were asked for.
     */
    private static int consentFormsRequested;
    private static int privacyOptionsFormsShown;

    private UserMessagingPlatform() {}

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        return consentInformation.computeIfAbsent(context.getApplicationContext(), app -> new ConsentInformation());
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        consentFormsRequested++;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        privacyOptionsFormsShown++;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public static int getConsentFormsRequested() {
        return consentFormsRequested;
    }

    public static int getPrivacyOptionsFormsShown() {
        return privacyOptionsFormsShown;
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
