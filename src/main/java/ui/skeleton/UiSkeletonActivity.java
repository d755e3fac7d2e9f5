/*
 * Defines an abstract base for a screen that draws into a root view owned by a host activity and
 * reaches its collaborators through a UiSkeletonArgs bundle taken at construction. start()
 * prepares the screen, builds a per-screen coroutine scope, loads content, and then runs the
 * subclass's entry animation. finish() runs the exit animation and cancels that scope's job when
 * it ends. The shown, started and finishing flags follow these animations, so subclasses can ask
 * which phase the screen is in. Navigation, theming, consent, analytics and UI-thread helpers hand
 * their work to the host objects; several of them post to the UI thread first.
 */
package ui.skeleton;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.ArrayRes;
import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import androidx.core.graphics.Insets;

import app.host.BackStackController;
import app.host.ScreenHost;
import app.host.ConsentHost;

import app.billing.Product;
import app.billing.PurchaseError;
import app.billing.PurchaseListener;
import app.billing.PurchaseManager;

import app.store.AdScreen;

import app.util.ContextExtensions;

import app.theme.Themable;

import androidx.core.view.WindowInsetsCompat;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.model.AdType;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import base.BaseSkeleton;
import app.theme.Theme;

@SuppressWarnings({"WeakerAccess", "unused", "UnusedReturnValue", "CanBeFinal"})
public abstract class UiSkeletonActivity extends BaseSkeleton implements PurchaseListener, Themable {

    @SuppressWarnings("FieldCanBeLocal")
    private final View rootView;
    private final Activity activity;
    private final ScreenHost screenHost;
    private final ConsentHost consentHost;
    private final FirebaseAnalytics analytics;

    private final BackStackController navigationManager;
    private final PurchaseManager billingService;
    private final FirebaseRemoteConfig remoteConfig;
    
    private final CoroutineScope hostScope;
    // Not assigned by the constructor, so it is null until start() calls initScope(); subclasses
    // should only use it from prepareContent() onward.
    protected @NonNull CoroutineScope scope;
    
    // Supervisor job behind scope, created on each start(); null before the first start, which
    // cancelJob() checks for.
    private CompletableJob job;
    // Default value returned by getTransitionDuration().
    private int transitionDuration = 300;
    // shown is true only from the end of the entry animation to the start of the exit animation;
    // started becomes true in start() and this class never clears it; finishing is true only while
    // the exit animation runs.
    private boolean shown, started, finishing; 
    
    // Only copies the references from args; the theme goes to BaseSkeleton.
    public UiSkeletonActivity(@NonNull UiSkeletonArgs args, @NonNull Theme initialTheme) {
        super(initialTheme);
        rootView = args.getRootView();
        activity = args.getContext();
        screenHost = args.getScreenHost();
        consentHost = args.getConsentHost();
        analytics = args.getAnalytics();
        navigationManager = args.getNavigationManager();
        billingService = args.getBillingService();
        remoteConfig = args.getRemoteConfig();
        hostScope = args.getHostScope();
    }

    public abstract void animateIn(Animation.AnimationListener listener, int duration);
    public abstract void fadeOut(Animation.AnimationListener listener, int duration);

    @CallSuper
    public void onFinished() {}
    @CallSuper
    public void onPreDestroy() {}

    @CallSuper
    public void onResumeUi() {}
    @CallSuper 
    public void onPause() { }
    @CallSuper
    public void onStop() { }
    @CallSuper
    public void onBackPressed() {}
    // The system insets changed.
    public void onInsetsChanged() {}

    public abstract void onStarted();
    public abstract void onFinishAnimating();

    public void onStartAnimating() {}
    @CallSuper
    public void onDestroyed() {}
    
    // finish() may run before any start(), when no job exists yet, so that case does nothing.
    private void cancelJob() {
        if (job == null) return;
        // job.cancel with no cause.
        job.cancel((CancellationException) null);
    }

    protected final void animateThemeGlobally(@NonNull Theme theme, Function0<Unit> listener) {
        screenHost.applyTheme(theme, listener);
    }

    protected final void navigateTo(@NonNull AdScreen screen, boolean remember) {
        navigationManager.navigateTo(screen, remember);
    }

    protected final void navigateWithAd(@NonNull AdType type, @NonNull AdScreen screen, Function0<Unit> onShown, String screenId, boolean addToStack) {
        navigationManager.navigateWithAd(type, screen, onShown, screenId, addToStack);
    }

    public final void logAnalyticsEvent(@NonNull String event, Bundle bundle) {
        analytics.logEvent(event, bundle);
    }

    // Posted to the UI thread, so it can be called from a background coroutine.
    protected final void showAboutPrompt() {
        this.postBlockToUi(() -> {
            screenHost.showAbout();
            return Unit.INSTANCE;
        });
    }

    // Limits the view intent to the Play Store app package. If startActivity throws, for example
    // when no activity handles the intent, a toast is shown instead of letting the exception
    // escape.
    protected final void openPlayStore(@NonNull String packageName) {
        final String url = buildPlayStoreUrl(packageName);
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setPackage("com.android.vending");
        try {
            activity.startActivity(intent);
        }
        catch (Exception ignored) { ContextExtensions.showToast(activity, "Activity not available.", true); }
    }

    public final int getTransitionDuration() {
        return transitionDuration;
    }

    // Posted to the UI thread, as with showAboutPrompt().
    protected final void navigateBack() {
        this.postBlockToUi(() -> {
            screenHost.navigateBack();
            return Unit.INSTANCE;
        });
    }

    protected final @Nullable Stack getBackStack() {
        return navigationManager.getBackStack();
    }

    public final boolean isShown() {
        return shown;
    }
    
    public final boolean isStarted() {
        return started;
    }

    public final boolean isFinishing() {
        return finishing;
    }

    // Reads strings through the activity, while getStringArrayById() reads through the root view's
    // resources.
    public final @NonNull String getStringById(@StringRes int id) {
        return activity.getString(id);
    }

    public final @NonNull String[] getStringArrayById(@ArrayRes int id) {
        return getRootResources().getStringArray(id);
    }
    
    protected final @NonNull View getRootView() {
        return rootView;
    }
 
    // Returns null by default; subclasses override this to supply arguments.
    @Nullable
    public Bundle getArgumentsBundle() {
        return null;
    }

    protected final @NonNull ConsentHost getConsentHost() {
        return consentHost;
    }
     
    protected final @NonNull FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
    
    
    protected final @NonNull BackStackController getNavigationManager() {
        return navigationManager;
    }
    // Keeps the device locale, including its country, only for Spanish or French. Any other
    // language falls back to Locale.US: fr_CA stays fr_CA, while de_DE becomes en_US.
    protected final @NonNull Locale getLocaleOrDefault() {
        final Locale locale = getRootResources().getConfiguration().locale;
        return switch(locale.getLanguage()) {
            case "es", "fr" -> locale;
            default -> Locale.US;
        };
    }
    protected final @NonNull CoroutineScope getScope() {
        return this.scope;
    }

    protected final @NonNull PurchaseManager getBillingService() {
        return billingService;
    }
    
    protected final @NonNull Activity getActivity() {
        return activity;
    }
    
    protected final @NonNull ScreenHost getScreenHost() {
        return screenHost;
    }
    
    protected final @NonNull FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    protected final @NonNull Resources getRootResources() {
        return rootView.getResources();
    }

    protected final @NonNull CoroutineScope getHostScope() {
        return hostScope;
    }

    protected final void setThemeSelectorShown(boolean shown) {
        this.screenHost.setThemeSelectorShown(shown);
    }
 
    protected final void showPrivacyOptionsForm(Function0<Unit> action) {
        this.consentHost.showPrivacyOptionsForm(action);
    }

    protected final void setScope(@NonNull CoroutineScope value) {
        this.scope = value;
    }

    protected final void setFinishing(boolean value) {
        this.finishing = value;
    }

    protected final void setShown(boolean value) {
        this.shown = value;
    }
    
    // types is a bitmask of WindowInsetsCompat.Type values, forwarded to the host.
    protected final Insets edgeInsets(int types) {
        return screenHost.getSystemInsets(types);
    }

    // The default insets: status and navigation bars.
    protected final Insets edgeInsets() {
        return edgeInsets(defaultFlags);
    }

    protected final boolean isConsentRequired() {
        return this.consentHost.isConsentRequired();
    }
    // Only the left and right system-bar insets count. A portrait layout with a top status bar
    // alone (left 0, right 0) gives false, while a side navigation bar in landscape (left 0, right
    // 126) gives true.
    protected final boolean hasSystemInsets() {
        final Insets instance = edgeInsets(WindowInsetsCompat.Type.systemBars());
        return instance.left > 0 || instance.right > 0;
    }
 
    protected View findRootViewById(@IdRes int id) {
        return rootView.findViewById(id);
    }

    protected abstract void prepareStart();
    protected abstract void prepareContent();

    protected void onContentLoaded() { }

    // Wraps a Kotlin Function0 for runOnUiThread. That call runs the block at once when already on
    // the UI thread and otherwise posts it.
    protected final void postBlockToUi(@NonNull Function0<Unit> block) {
        activity.runOnUiThread(() -> invokeBlock(block));
    }

    /**
     * Executes a callback on the UI thread.
     *
     * @param runnable The callback to execute.
     */
    protected final void runOnUi(@NonNull Runnable runnable) {
        activity.runOnUiThread(runnable);
    }


    // shortDuration true maps to Toast.LENGTH_SHORT and false to LENGTH_LONG; the toast is built
    // on the UI thread.
    protected final void toast(@NonNull String message, boolean shortDuration) {
        this.postBlockToUi(() -> {
            final int duration = shortDuration
                    ? Toast.LENGTH_SHORT
                    : Toast.LENGTH_LONG;
            Toast.makeText(activity, message, duration).show();
            return Unit.INSTANCE;
        });
    }

    // Fires onContentLoaded() again only after start() has set started; before that it does
    // nothing.
    public final void dispatchStarted() {
        if (started) onContentLoaded();
    }

    // Order matters. prepareStart() runs before any scope exists, initScope() runs before
    // prepareContent() so content loading can launch coroutines, and started is set before
    // onContentLoaded() so later dispatchStarted() calls take effect.
    public void start(Animation.AnimationListener listener, int duration) {
        prepareStart();
        initScope();
        prepareContent();

        this.started = true;
        onContentLoaded();
        animateIn(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is set before the caller's listener and onStarted() run, so both see
                // isShown() as true.
                setShown(true);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                } 
                onStarted();
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // Clears shown while entering, then notifies the subclass before the caller's
                // listener.
                setShown(false);
                onStartAnimating();
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        }, duration);
    }


    // Wraps the caller's listener so this class's flag changes and cleanup happen around it, then
    // hands it to the subclass's fadeOut().
    public void finish(Animation.AnimationListener listener, int duration) {
        final Animation.AnimationListener forwarder = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                setShown(false);
                // isFinishing() reports true for the length of the exit animation only.
                setFinishing(true);

                onFinishAnimating();
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setShown(false);
                setFinishing(false);
                // Cancels the coroutines launched in scope before the caller and onFinished() are
                // notified.
                cancelJob();
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                onFinished();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        };
        fadeOut(forwarder, duration);
    }

    // Default no-op billing callbacks; subclasses override only the ones they need.
    @Override public void onPurchaseFailed(@NonNull String itemSKU, @NonNull PurchaseError errorCode) {}
    @Override public void onPurchasesUpdated(@NonNull List<Product> skuDetails) {}
    @Override public void onProductsLoaded() {}

    // The host scope's Job, if present, becomes the parent of a new SupervisorJob. Cancelling this
    // screen's job therefore leaves the host running, and a failing child coroutine does not
    // cancel its siblings. If the host context has no Job, get returns null and the supervisor has
    // no parent.
    private void initScope() {
        this.job = SupervisorKt.SupervisorJob(hostScope.getCoroutineContext().get(Job.Key));
        // plus(job) replaces the host's Job element and keeps every other element, such as the
        // dispatcher.
        this.setScope(CoroutineScopeKt.CoroutineScope(hostScope.getCoroutineContext().plus(job)));
    }


    private static void invokeBlock(@NonNull Function0<Unit> block) {
        block.invoke();
    }

    public static final Companion Companion = new Companion();
    
    private static final String className = UiSkeletonActivity.class.getSimpleName();

    @SuppressWarnings("MemberVisibilityCanPrivacy")
    private static final int defaultFlags = (WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());

    private String buildPlayStoreUrl(String packageName) {
        // Construct the URL string for viewing the item in the Play Store.
        final String format = "https://play.google.com/store/apps/details?id=%s";
        return String.format(format, Arrays.copyOf(new Object[]{packageName}, 1));
    }

    @SuppressWarnings("AccessStaticViaInstance")
    public static final class Companion {
        private Companion() { }
    }
}
