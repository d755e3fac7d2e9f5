package app.ui.rate;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.button.ThemeableButton;
import ee.britebex.android.view.drawable.ThemeableDrawable;
import ee.britebex.android.view.text.TextView;

import app.ads2.LayoutIds;
import app.ads2.ViewIds;

import app.theme.Theme;

import ui.skeleton.UiSkeletonActivity;

import ui.prompt.AbstractPrompt;
import ui.prompt.PromptArgs;

/**
 * Prompt with never, later and okay choices; each choice's callback is supplied by the caller.
 */
public final class RateDialog extends AbstractPrompt {
    private ThemeableDrawable icon;
    private final int layoutId;
    private TextView thankYouText;
    private ThemeableButton laterButton;
    private ThemeableButton okayButton;
    /**
     * Never assigned in this class, so it keeps its default of false and the dialog can't be
     * cancelled.
     */
    private boolean dismissible;
    private final Function0 onNeverClicked;
    private TextView questionText;
    private ThemeableButton neverButton;
    private final Function0 onOkayClicked;
    private final Function0 onLaterClicked;

    /**
     * All three callbacks and the args and theme are required; a null one fails the check at once.
     */
    public RateDialog(Function0 onNeverClicked, Function0 onLaterClicked, Function0 onOkayClicked, PromptArgs args, Theme theme) {
        super(args, theme);
        Intrinsics.checkNotNullParameter(onNeverClicked, "onNeverClicked");
        Intrinsics.checkNotNullParameter(onLaterClicked, "onLaterClicked");
        Intrinsics.checkNotNullParameter(onOkayClicked, "onOkayClicked");
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.onNeverClicked = onNeverClicked;
        this.onLaterClicked = onLaterClicked;
        this.onOkayClicked = onOkayClicked;

        // The layout has to hold every view id looked up in findViews, or the casts there fail.
        this.layoutId = LayoutIds.rate_dialog;
    }

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public boolean isCancelable() {
        return dismissible;
    }

    @Override
    protected void prepareContent() {
        // Views must be bound before the checks below; a view left unset throws through
        // Intrinsics.t.
        findViews();

        ThemeableDrawable icon = this.icon;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon");
            icon = null;
        }
        TextView thankYouText = this.thankYouText;
        if (thankYouText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thankYouText");
            thankYouText = null;
        }
        TextView questionText = this.questionText;
        if (questionText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionText");
            questionText = null;
        }
        ThemeableButton neverButton = this.neverButton;
        if (neverButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("neverButton");
            neverButton = null;
        }
        ThemeableButton laterButton = this.laterButton;
        if (laterButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("laterButton");
            laterButton = null;
        }
        ThemeableButton okayButton = this.okayButton;
        if (okayButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("okayButton");
            okayButton = null;
        }

        // Registered views follow the dialog theme, so a view left out here won't restyle.
        registerThemeables(icon, thankYouText, questionText, neverButton, laterButton, okayButton);
        // Listeners come last, after the buttons have been found and checked.
        setClickListeners();
    }

        private void findViews() {
            laterButton = (ThemeableButton) findRootViewById(ViewIds.later_button);
            neverButton = (ThemeableButton) findRootViewById(ViewIds.never_button);
            icon = (ThemeableDrawable) findRootViewById(ViewIds.icon);
            okayButton = (ThemeableButton) findRootViewById(ViewIds.okay_button);
            questionText = (TextView) findRootViewById(ViewIds.question_text);
            thankYouText = (TextView) findRootViewById(ViewIds.thank_you_text);
        }

        // Each button runs its callback and then closes the dialog.
        private void setClickListeners() {
            ThemeableButton neverButton = this.neverButton;
            if (neverButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("neverButton");
                neverButton = null;
            }
            // The callback runs first, so it sees the dialog still open; the close follows
            // afterwards.
            neverButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        RateDialog that = RateDialog.this;
                        that.onNeverClicked.invoke();
                        // Same close call for all three buttons: the extra arguments fall back to
                        // defaults.
                        UiSkeletonActivity.close(that, null, 0, 3, null);
                    }
                });

            ThemeableButton laterButton = this.laterButton;
            if (laterButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("laterButton");
                laterButton = null;
            }
            laterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        RateDialog rateDialog = RateDialog.this;
                        rateDialog.onLaterClicked.invoke();
                        UiSkeletonActivity.close(rateDialog, null, 0, 3, null);
                    }
                });

            ThemeableButton okayButton = this.okayButton;
            if (okayButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("okayButton");
                okayButton = null;
            }
            okayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        RateDialog rateDialog = RateDialog.this;
                        rateDialog.onOkayClicked.invoke();
                        UiSkeletonActivity.close(rateDialog, null, 0, 3, null);
                    }
                });
        }

        }
