/*
 * Shows a prompt described by SimplePromptArgs. The constructor copies those settings into fields.
 * prepareContent then looks up the icon, title, message and both buttons in the layout and binds
 * them. A null value hides its view, and non-null views are registered for theming. The button
 * handlers and the base class's overridden hooks run the caller's callbacks: the positive callback
 * when its closing animation starts, onCancelled on the negative button or a tap on the prompt,
 * and onClosed after the base class's onFinished.
 */
package app.prompt;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;

import ee.britebex.android.view.button.ThemeableButton;
import ee.britebex.android.view.drawable.ThemeableDrawable;
import ee.britebex.android.view.text.TextView;

import kotlin.jvm.functions.Function0;

import lombok.val;

import ee.britebex.android.dustlandsudoku.R;

import app.theme.Theme;

import ui.prompt.AbstractPrompt;
import ui.skeleton.UiSkeletonArgs;

public class SimplePromptView extends AbstractPrompt {
    private final Integer iconId;
    private final String title, message;
    private final String positiveAction, negativeAction;
    private final Function0 positiveListener;
    private final Function0 onClosed;
    private final Function0 onCancelled;
    private final int layoutId;
    private final boolean dismissible;

    /**
     * These fields are set only in prepareContent, and every bind method reads them, so binding
     * must come after the lookup.
     */
    private ThemeableDrawable iconView;
    private TextView titleView, messageView;
    private ThemeableButton positiveButton, negativeButton;

    public SimplePromptView(@NonNull UiSkeletonArgs args, @NonNull SimplePromptArgs simplePromptArgs, @NonNull Theme theme) {
        super(args, theme);
        this.iconId = simplePromptArgs.getIconId();
        this.title = simplePromptArgs.getTitle();
        this.message = simplePromptArgs.getMessage();
        this.positiveAction = simplePromptArgs.getPositiveAction();
        this.negativeAction = simplePromptArgs.getNegativeAction();
        this.positiveListener = simplePromptArgs.getPositiveListener();
        this.onClosed = simplePromptArgs.getOnClosed();
        this.onCancelled = simplePromptArgs.getOnCancelled();
        this.layoutId = R.layout.simple_prompt;
        this.dismissible = simplePromptArgs.isDismissible();
    }

    /**
     * A null icon hides the view without registering it for theming. Otherwise the drawable is
     * loaded with the activity as context.
     */
    private void updateIcon() {
        val iconId = this.iconId;
        if (iconId == null) {
            this.iconView.setVisibility(View.GONE);
            return;
        }
        val drawable = AppCompatResources.getDrawable(getActivity(), iconId);
        iconView.setDrawable(drawable);
        addThemables(iconView);
    }

    private void bindMessage() {
        bindText(message, messageView);
    }

    /**
     * The click handler and theming are set before the null check, so even a hidden button is
     * wired. Non-null text sets VISIBLE explicitly, so the layout's default visibility does not
     * matter.
     */
    private void bindNegativeButton(String text) {
        negativeButton.setOnClickListener(view -> {
            if (onCancelled != null) onCancelled.invoke();
            // no listener, the default duration
            finish(null, getTransitionDuration());
        });
        addThemables(negativeButton);

        if (text == null) {
            negativeButton.setVisibility(View.GONE);
            return;
        }

        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(text);
    }

    /**
     * The text is not null-checked because positiveAction is required. The callback fires when the
     * closing animation starts, not when it ends, so it runs while the prompt is still animating
     * out.
     */
    private void bindPositiveButton(String text, @Nullable Function0 callback) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(v -> {
            // the default duration
            finish(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (callback != null) {
                        callback.invoke();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, getTransitionDuration());

        });
        addThemables(positiveButton);
    }

    /**
     * Shared by the title and the message: null hides the view, and a non-null value sets the text
     * and registers the view for theming.
     */
    private void bindText(String text, @NonNull TextView textView) {
        if (text == null) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setText(text);
        addThemables(textView);
    }

    private void bindTitle() {
        bindText(title, titleView);
    }

    @Override
    protected int getLayoutResId() {
        return layoutId;
    }

    /**
     * Comes straight from the args, and the defaulting constructor makes it true.
     */
    @Override
    public boolean isCancelable() {
        return dismissible;
    }

    /**
     * Shares onCancelled with the negative button, so both report a cancel the same way.
     */
    @Override
    protected void onPromptClicked() {
        if (onCancelled != null) onCancelled.invoke();
    }

    /**
     * The base class's handling runs first, and only then is the caller's onClosed invoked.
     */
    @Override
    public void onFinished() {
        super.onFinished();
        if (onClosed != null)
            onClosed.invoke();
    }

    /**
     * Every view must be looked up before any bind call, since each bind method reads these
     * fields.
     */
    @Override
    protected void prepareContent() {
        iconView = (ThemeableDrawable) findRootViewById(R.id.icon);
        titleView = (TextView) findRootViewById(R.id.title);
        messageView = (TextView) findRootViewById(R.id.message);
        positiveButton = (ThemeableButton) findRootViewById(R.id.positive_button);
        negativeButton = (ThemeableButton) findRootViewById(R.id.negative_button);

        // Both button handlers are in place before the icon and text are filled in.
        bindPositiveButton(positiveAction, positiveListener);
        bindNegativeButton(negativeAction);

        updateIcon();
        bindTitle();
        bindMessage();
    }
}
