/*
 * Gathers the nine collaborators that UiSkeletonActivity's constructor reads into one immutable
 * value object. Every field is final and set once by the constructor, and each getter returns its
 * field unchanged. equals, hashCode and toString cover all nine fields, so two bundles holding
 * equal collaborators compare equal.
 */
package ui.skeleton;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.host.BackStackController;
import app.host.ScreenHost;
import app.host.ConsentHost;

import app.billing.PurchaseManager;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

public final class UiSkeletonArgs {

    private final @NonNull View rootView;
    private final @NonNull Activity context;
    
    private final @NonNull ConsentHost consentHost;
    private final @NonNull BackStackController navigationManager;
    private final @NonNull FirebaseAnalytics analytics;
    private final @NonNull PurchaseManager billingService;
    private final @NonNull FirebaseRemoteConfig remoteConfig;
    private final @NonNull CoroutineScope hostScope;
    
    private final @NonNull ScreenHost screenHost;

    public UiSkeletonArgs(@NonNull View rootView,
                          @NonNull Activity context,
                          @NonNull ScreenHost screenHost,
                          @NonNull ConsentHost consentHost,
                          @NonNull FirebaseAnalytics analytics,
                          @NonNull BackStackController navigationManager,
                          @NonNull PurchaseManager billingService,
                          @NonNull FirebaseRemoteConfig remoteConfig,
                          @NonNull CoroutineScope hostScope) {
        this.rootView = rootView;
        this.context = context;
        this.screenHost = screenHost;
        this.consentHost = consentHost;
        this.analytics = analytics;
        this.navigationManager = navigationManager;
        this.billingService = billingService;
        this.remoteConfig = remoteConfig;
        this.hostScope = hostScope;
    }

    public @NonNull View getRootView() {
        return rootView;
    }

    /**
     * Returns the host Activity, which the screen uses as its context.
     */
    public @NonNull Activity getContext() {
        return context;
    }

    public @NonNull ConsentHost getConsentHost() {
        return consentHost;
    }

    public @NonNull BackStackController getNavigationManager() {
        return navigationManager;
    }

    public @NonNull FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    public @NonNull PurchaseManager getBillingService() {
        return billingService;
    }

    public @NonNull FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public @NonNull ScreenHost getScreenHost() {
        return screenHost;
    }

    public @NonNull CoroutineScope getHostScope() {
        return hostScope;
    }

    /**
     * instanceof also returns false for null. Because the class is final, no subclass can make the
     * comparison asymmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UiSkeletonArgs)) {
            return false;
        }
        UiSkeletonArgs other = (UiSkeletonArgs) o;
        return Objects.equals(rootView, other.rootView)
                && Objects.equals(context, other.context)
                && Objects.equals(screenHost, other.screenHost)
                && Objects.equals(consentHost, other.consentHost)
                && Objects.equals(analytics, other.analytics)
                && Objects.equals(navigationManager, other.navigationManager)
                && Objects.equals(billingService, other.billingService)
                && Objects.equals(remoteConfig, other.remoteConfig)
                && Objects.equals(hostScope, other.hostScope);
    }

    /**
     * Folds the field hashes in constructor order as h = h * 31 + next. With only rootView = 1 and
     * context = 2, for instance, that gives 1 * 31 + 2 = 33 before screenHost is added. int
     * overflow wraps silently, and the same nine fields as equals keep the two consistent.
     */
    @Override
    public int hashCode() {
        return (((((((rootView.hashCode() * 31 + context.hashCode()) * 31 + screenHost.hashCode()) * 31
                + consentHost.hashCode()) * 31 + analytics.hashCode()) * 31
                + navigationManager.hashCode()) * 31 + billingService.hashCode()) * 31
                + remoteConfig.hashCode()) * 31 + hostScope.hashCode();
    }

    /**
     * Lists every field through each object's own toString, in constructor order.
     */
    @Override
    public String toString() {
        return "UiSkeletonArgs(rootView=" + rootView + ", context=" + context + ", screenHost=" + screenHost
                + ", consentHost=" + consentHost + ", analytics=" + analytics
                + ", navigationManager=" + navigationManager + ", billingService=" + billingService
                + ", remoteConfig=" + remoteConfig + ", hostScope=" + hostScope + ")";
    }
}
