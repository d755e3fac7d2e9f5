package app.about;

import android.view.View;

import app.util.AdAnalyticsKt;
import app.util.AppVersion;

import app.ads2.LayoutIds;
import app.ads2.ResourceIds2;
import app.ads2.StringIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import ee.britebex.android.view.button.ThemeableButton;
import ee.britebex.android.view.link.LinkView;
import ee.britebex.android.view.text.TextView;

import app.theme.Theme;

import java.util.Arrays;
import java.util.Calendar;

import ui.skeleton.UiSkeletonActivity;

import app.screen.ThemeRepository;
import app.screen.BaseScreen;

public final class PromptRequest extends BaseScreen {
    private TextView versionText;
    private LinkView privacyPolicyLink;
    private TextView copyrightText;
    private ThemeableButton developerButton;
    private ThemeableButton closeButton;
    private final String versionName;
    private final int layoutResId;

    /**
     * versionName is the text substituted into the version string; none of the three arguments may
     * be null.
     */
    public PromptRequest(String versionName, ThemeRepository args, Theme theme) {
        super(args, theme);
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(theme, "theme");

        this.versionName = versionName;
        this.layoutResId = LayoutIds.PROMPT;
    }

    /**
     * The version string must hold exactly one format placeholder, which receives versionName.
     */
    private final void bindVersionText() {
        String format = getStringById(StringIds.VERSION);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String text = String.format(format, Arrays.copyOf(new Object[]{versionName}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
        TextView versionView = this.versionText;
        if (versionView == null) Intrinsics.throwUninitializedPropertyAccessException("versionText");
        versionView.setText(text);
    }

    private final void updateCopyrightText() {
        String format = getStringById(StringIds.COPYRIGHT);
        Object[] args = new Object[1];
        // Calendar field 1 is the current year
        int year = Calendar.getInstance().get(1);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        args[0] = year;
        String text = String.format(format, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
        TextView copyrightView = this.copyrightText;
        if (copyrightView == null) Intrinsics.throwUninitializedPropertyAccessException("copyrightText");
        copyrightView.setText(text);
    }

    private final void bindTexts() {
        bindVersionText();
        updateCopyrightText();
    }

    /**
     * Must run before any other setup step, since each of them throws if its view field is still
     * null.
     */
    private final void findViews() {
        this.versionText = (TextView) findRootViewById(ResourceIds2.VERSION_TEXT);
        this.privacyPolicyLink = (LinkView) findRootViewById(ResourceIds2.PRIVACY_POLICY_LINK);
        this.copyrightText = (TextView) findRootViewById(ResourceIds2.COPYRIGHT_TEXT);
        this.developerButton = (ThemeableButton) findRootViewById(ResourceIds2.DEVELOPER_BUTTON);
        this.closeButton = (ThemeableButton) findRootViewById(ResourceIds2.CLOSE_BUTTON);
    }

    private final void applyTheme() {
        TextView versionView = this.versionText;
        if (versionView == null) Intrinsics.throwUninitializedPropertyAccessException("versionText");
        LinkView linkView = this.privacyPolicyLink;
        if (linkView == null) Intrinsics.throwUninitializedPropertyAccessException("privacyPolicyLink");
        TextView copyrightView = this.copyrightText;
        if (copyrightView == null) Intrinsics.throwUninitializedPropertyAccessException("copyrightText");
        ThemeableButton developerView = this.developerButton;
        if (developerView == null) Intrinsics.throwUninitializedPropertyAccessException("developerButton");
        ThemeableButton closeView = this.closeButton;
        if (closeView == null) Intrinsics.throwUninitializedPropertyAccessException("closeButton");

        themeViews(versionView, linkView, copyrightView, developerView, closeView);
    }

    /**
     * Each listener holds this screen, so clicks always act on the instance that bound them.
     */
    private final void setClickListeners() {
        View privacyPolicyView = this.privacyPolicyLink;
        if (privacyPolicyView == null) Intrinsics.throwUninitializedPropertyAccessException("privacyPolicyLink");
        final PromptRequest promptRequest = this;
        privacyPolicyView.setOnClickListener(view -> onPrivacyPolicyClick(promptRequest, view));

        ThemeableButton developerView = this.developerButton;
        if (developerView == null) Intrinsics.throwUninitializedPropertyAccessException("developerButton");
        developerView.setOnClickListener(view -> onDeveloperButtonClick(promptRequest, view));

        ThemeableButton closeView = this.closeButton;
        if (closeView == null) Intrinsics.throwUninitializedPropertyAccessException("closeButton");
        closeView.setOnClickListener(view -> onCloseButtonClick(promptRequest, view));
    }

    private static final void onPrivacyPolicyClick(PromptRequest this$0, View it) {
        this$0.openPrivacyPolicy();
    }

    /**
     * Opens the policy page, then logs the click with the "info" source tag.
     */
    private final void openPrivacyPolicy() {
        AppVersion.openLink(getActivity(), "https://examplestudio.example/privacy");
        AdAnalyticsKt.logPrivacyPolicyClicked(getAnalytics(), "info");
    }

    private static final void onDeveloperButtonClick(PromptRequest this$0, View it) {
        this$0.openDeveloperSite();
    }

    /**
     * Opens the developer store page, then logs a "more_games_clicked" event.
     */
    private final void openDeveloperSite() {
        AppVersion.openLink(getActivity(), "https://play.google.com/store/apps/developer?id=Example+Studio");
        UiSkeletonActivity.logEvent$default(this, "more_games_clicked", null, 2, null);
    }

    /**
     * Closing only finishes this screen, using the default arguments of finish.
     */
    private static final void onCloseButtonClick(PromptRequest this$0, View it) {
        UiSkeletonActivity.finish$default(this$0, null, 0, 3, null);
    }

    @Override
    protected int getLayoutId() {
        return this.layoutResId;
    }

    /**
     * Order matters: views are looked up first, because theming, listeners and text binding all
     * read those fields.
     */
    @Override
    protected void setUpContent() {
        findViews();
        applyTheme();
        setClickListeners();
        bindTexts();
    }
}
