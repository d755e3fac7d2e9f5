/*
 * Shows a themed prompt with three buttons, each of which runs its own callback from the
 * constructor and then closes the prompt. getLayoutResId supplies the fixed rate layout.
 * prepareContent binds six views from that layout, checks each one, registers them all with
 * addThemables and then wires the buttons. isCancelable reports the dismissible flag, which starts
 * false.
 */
package app.ui.rate;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.button.ThemeableButton;
import ee.britebex.android.view.drawable.ThemeableDrawable;
import ee.britebex.android.view.text.TextView;

import ee.britebex.android.dustlandsudoku.R;

import app.theme.Theme;

import ui.skeleton.UiSkeletonActivity;

import ui.prompt.AbstractPrompt;
import ui.skeleton.UiSkeletonArgs;

public final class RateDialog extends AbstractPrompt {
    private ThemeableDrawable icon;
    private final int layoutId;
    private TextView thankYouText;
    private ThemeableButton laterButton;
    private ThemeableButton okayButton;
    /**
     * Never assigned in this class, so it keeps its default of false.
     */
    private boolean dismissible;
    /**
     * The three callbacks are stored once and only run from the click listener of the matching
     * button.
     */
    private final Function0 onNeverClicked;
    private TextView questionText;
    private ThemeableButton neverButton;
    private final Function0 onOkayClicked;
    private final Function0 onLaterClicked;

    /**
     * All five arguments must be non-null; Intrinsics throws with the parameter's name otherwise.
     * The layout id does not depend on args or theme.
     */
    public RateDialog(Function0 onNeverClicked, Function0 onLaterClicked, Function0 onOkayClicked, UiSkeletonArgs args, Theme theme) {
        super(args, theme);
        Intrinsics.checkNotNullParameter(onNeverClicked, "onNeverClicked");
        Intrinsics.checkNotNullParameter(onLaterClicked, "onLaterClicked");
        Intrinsics.checkNotNullParameter(onOkayClicked, "onOkayClicked");
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.onNeverClicked = onNeverClicked;
        this.onLaterClicked = onLaterClicked;
        this.onOkayClicked = onOkayClicked;

        this.layoutId = R.layout.rate_dialog;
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
        // Intrinsics.throwUninitializedPropertyAccessException.
        findViews();

        // Each field is copied to a local and checked, so a view that findViews left null throws
        // an error naming that field. The null assignment after the throw call is never reached.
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

        // All six views go to addThemables in one call, and only after every one of them has
        // passed its check.
        addThemables(icon, thankYouText, questionText, neverButton, laterButton, okayButton);
        setClickListeners();
    }

        /**
         * Each lookup is cast to its field's type, so a view of another type fails here with
         * ClassCastException. Each line sets its own field, so the order of the lookups does not
         * matter.
         */
        private void findViews() {
            laterButton = (ThemeableButton) findRootViewById(R.id.later_button);
            neverButton = (ThemeableButton) findRootViewById(R.id.never_button);
            icon = (ThemeableDrawable) findRootViewById(R.id.icon);
            okayButton = (ThemeableButton) findRootViewById(R.id.okay_button);
            questionText = (TextView) findRootViewById(R.id.question_text);
            thankYouText = (TextView) findRootViewById(R.id.thank_you_text);
        }

        // Each button runs its callback and then closes the dialog.
        private void setClickListeners() {
            // The fields are checked again here, because setClickListeners reads them directly
            // rather than taking the locals from prepareContent.
            ThemeableButton neverButton = this.neverButton;
            if (neverButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("neverButton");
                neverButton = null;
            }
            neverButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        RateDialog that = RateDialog.this;
                        // The callback runs first; if it throws, finish is not reached and the
                        // prompt stays up.
                        that.onNeverClicked.invoke();
                        // Same close call for all three buttons: no listener, over the default
                        // duration.
                        that.finish(null, that.getTransitionDuration());
                    }
                });

            ThemeableButton laterButton = this.laterButton;
            if (laterButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("laterButton");
                laterButton = null;
            }
            // This listener follows the same pattern as the never button, but runs onLaterClicked.
            laterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        RateDialog rateDialog = RateDialog.this;
                        rateDialog.onLaterClicked.invoke();
                        rateDialog.finish(null, rateDialog.getTransitionDuration());
                    }
                });

            ThemeableButton okayButton = this.okayButton;
            if (okayButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("okayButton");
                okayButton = null;
            }
            // This listener follows the same pattern again, but runs onOkayClicked.
            okayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        RateDialog rateDialog = RateDialog.this;
                        rateDialog.onOkayClicked.invoke();
                        rateDialog.finish(null, rateDialog.getTransitionDuration());
                    }
                });
        }

        }
