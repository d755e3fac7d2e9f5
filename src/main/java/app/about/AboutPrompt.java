package app.about;

import android.view.View;

import app.util.AdAnalyticsKt;
import app.util.ContextExtensions;

import ee.britebex.android.dustlandsudoku.R;

import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.button.ThemeableButton;
import ee.britebex.android.view.link.LinkView;
import ee.britebex.android.view.text.TextView;

import app.theme.Theme;

import java.util.Arrays;
import java.util.Calendar;

import ui.prompt.AbstractPrompt;

import app.store.ScreenArgs;

public final class AboutPrompt extends AbstractPrompt {
    private TextView versionText;
    private LinkView privacyPolicyLink;
    private TextView copyrightText;
    private ThemeableButton developerButton;
    private ThemeableButton closeButton;
    private final String versionName;
    /**
     * Fixed at construction and reported to the base class through getLayoutResId.
     */
    private final int layoutResId;

    public AboutPrompt(String versionName, ScreenArgs args, Theme theme) {
        super(args.getPromptArgs(), theme);
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(theme, "theme");

        this.versionName = versionName;
        this.layoutResId = R.layout.about_prompt;
    }

    private final void bindVersionText() {
        String format = getStringById(R.string.version);
        // The version resource is used as a format pattern with versionName as its only argument;
        // Arrays.copyOf just yields the same one-element array.
        String text = String.format(format, Arrays.copyOf(new Object[]{versionName}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
        TextView versionView = this.versionText;
        // The throw call never returns, so setText below runs only after findViews has assigned
        // the field.
        if (versionView == null) Intrinsics.throwUninitializedPropertyAccessException("versionText");
        versionView.setText(text);
    }

    private final void updateCopyrightText() {
        String format = getStringById(R.string.copyright);
        Object[] args = new Object[1];
        int year = Calendar.getInstance().get(Calendar.YEAR);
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

    private final void findViews() {
        // Each cast must match the view class used for that id in the layout; a mismatch fails
        // here with a ClassCastException.
        this.versionText = (TextView) findRootViewById(R.id.version_text);
        this.privacyPolicyLink = (LinkView) findRootViewById(R.id.privacy_policy_link);
        this.copyrightText = (TextView) findRootViewById(R.id.copyright_text);
        this.developerButton = (ThemeableButton) findRootViewById(R.id.developer_button);
        this.closeButton = (ThemeableButton) findRootViewById(R.id.close_button);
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

        // Runs only after all five checks pass, so an unassigned field fails before any view is
        // handed to theming.
        addThemables(versionView, linkView, copyrightView, developerView, closeView);
    }

    /**
     * Each listener holds this prompt, so clicks always act on the instance that bound them.
     */
    private final void setClickListeners() {
        View privacyPolicyView = this.privacyPolicyLink;
        if (privacyPolicyView == null) Intrinsics.throwUninitializedPropertyAccessException("privacyPolicyLink");
        final AboutPrompt prompt = this;
        privacyPolicyView.setOnClickListener(view -> onPrivacyPolicyClick(prompt, view));

        ThemeableButton developerView = this.developerButton;
        if (developerView == null) Intrinsics.throwUninitializedPropertyAccessException("developerButton");
        developerView.setOnClickListener(view -> onDeveloperButtonClick(prompt, view));

        ThemeableButton closeView = this.closeButton;
        if (closeView == null) Intrinsics.throwUninitializedPropertyAccessException("closeButton");
        closeView.setOnClickListener(view -> onCloseButtonClick(prompt, view));
    }

    private static final void onPrivacyPolicyClick(AboutPrompt prompt, View it) {
        prompt.openPrivacyPolicy();
    }

    private final void openPrivacyPolicy() {
        ContextExtensions.openLink(getActivity(), "https://examplestudio.example/privacy");
        // Logged after the link is opened, tagged with "info".
        AdAnalyticsKt.logPrivacyPolicyClicked(getAnalytics(), "info");
    }

    private static final void onDeveloperButtonClick(AboutPrompt prompt, View it) {
        prompt.openDeveloperSite();
    }

    private final void openDeveloperSite() {
        ContextExtensions.openLink(getActivity(), "https://play.google.com/store/apps/developer?id=Example+Studio");
        // Logged by event name, with a null second argument.
        logAnalyticsEvent("more_games_clicked", null);
    }

    /**
     * Closing only finishes this prompt, over the default duration.
     */
    private static final void onCloseButtonClick(AboutPrompt prompt, View it) {
        prompt.finish(null, prompt.getTransitionDuration());
    }

    @Override
    protected int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    protected void prepareContent() {
        // Must come first because theming, listeners and text binding all read the fields it sets;
        // calling them earlier throws the uninitialized-property exception.
        findViews();
        applyTheme();
        setClickListeners();
        bindTexts();
    }
}
