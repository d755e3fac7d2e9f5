/*
 * Shows a prompt with up to four sliders for width, height, vertical position and horizontal
 * position, and each slider reports its value to a SettingsListener as it moves. prepareContent
 * runs the setup steps, starting with view lookup because every later step uses those fields. Rows
 * the args disallow are hidden, and if none is allowed a failure panel replaces the settings.
 * Holding any slider knob dims the whole prompt. Apply fades the settings into a saved panel, then
 * passes the four values to onApply and closes 300 ms later, while Cancel and Okay close at once.
 */
package app.sudoku.prompt;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.view.button.ThemeableButton;
import ee.britebex.android.view.slider.Slider;
import ee.britebex.android.view.text.TextView;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import ui.prompt.AbstractPrompt;
import ui.skeleton.UiSkeletonArgs;

import app.theme.Theme;


public final class LayoutSettingsPrompt extends AbstractPrompt {
    private final LayoutSettingsPromptArgs promptArgs;
    private final int layoutResId;
    /**
     * Always false and returned by isCancelable; closing goes through the Cancel, Okay and Apply
     * handlers instead.
     */
    private final boolean cancelable = false;
    private final SettingsListener listener;
    /**
     * All view fields stay null until findViews runs inside prepareContent.
     */
    private View settingsContent;
    private Slider widthSlider, heightSlider, positionSlider, horizontalPositionSlider;
    private TextView widthText, heightText, positionText, horizontalPositionText;
    private ThemeableButton resetHorizontalButton, cancelButton, applyButton, okayButton;
    private View savedContent, failContent;
    private ImageView savedIcon;
    private TextView failText;

    public interface SettingsListener {
        void onWidthChanged(float newWidth);
        void onHeightChanged(float newHeight);
        void onPositionChanged(float newPosition);
        void onHorizontalPositionChanged(float newHorizontalPosition);
        void onApply(float width, float height, float position, float horizontalPosition);
        void onPromptFinished();
    }

    public LayoutSettingsPrompt(UiSkeletonArgs args, LayoutSettingsPromptArgs promptArgs, Theme theme) {
        super(args, theme);
        this.promptArgs = promptArgs;
        this.listener = promptArgs.getListener();
        this.layoutResId = R.layout.layout_settings_prompt;
    }

    @Override
    protected int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    protected void prepareContent() {
        // Must come first: every later step dereferences the view fields it fills in.
        findViews();
        updateSavedIconTint();
        bindSliders();
        updateVisibility();
        bindButtonListeners();
        styleViews();
    }

    /**
     * Runs the base handling first, then tells the listener the prompt has finished.
     */
    @Override
    public void onFinishAnimating() {
        super.onFinishAnimating();
        listener.onPromptFinished();
    }

    /**
     * Each cast assumes the layout gives that id the named widget type; any mismatch throws
     * ClassCastException here.
     */
    private void findViews() {
        settingsContent = findRootViewById(R.id.layout_settings_prompt_settings);
        widthText = (TextView) findRootViewById(R.id.width_text);
        widthSlider = (Slider) findRootViewById(R.id.width_slider);
        heightText = (TextView) findRootViewById(R.id.height_text);
        heightSlider = (Slider) findRootViewById(R.id.height_slider);
        positionText = (TextView) findRootViewById(R.id.position_text);
        positionSlider = (Slider) findRootViewById(R.id.position_slider);
        horizontalPositionText = (TextView) findRootViewById(R.id.horizontal_position_text);
        horizontalPositionSlider = (Slider) findRootViewById(R.id.horizontal_position_slider);
        resetHorizontalButton = (ThemeableButton) findRootViewById(R.id.reset_horizontal_position_button);
        cancelButton = (ThemeableButton) findRootViewById(R.id.cancel_button);
        applyButton = (ThemeableButton) findRootViewById(R.id.apply_button);
        savedContent = findRootViewById(R.id.layout_settings_prompt_saved);
        savedIcon = (ImageView) findRootViewById(R.id.layout_settings_saved_icon);
        failContent = findRootViewById(R.id.layout_settings_prompt_not_available);
        failText = (TextView) findRootViewById(R.id.layout_settings_fail_text);
        okayButton = (ThemeableButton) findRootViewById(R.id.okay_button);
    }

    /**
     * The settings panel, saved panel and saved icon are left out; the icon's tint is kept up by
     * updateSavedIconTint instead.
     */
    private void styleViews() {
        addThemables(
                widthText, widthSlider,
                heightText, heightSlider,
                positionText, positionSlider,
                horizontalPositionText, horizontalPositionSlider,
                resetHorizontalButton, cancelButton, applyButton,
                failText, okayButton
        );
    }

    /**
     * Hides the label and slider of each setting the args disallow, plus the reset button for
     * horizontal position. anyAllowed turns true on any allowed setting. With all four flags
     * false, the failure panel replaces the settings panel; with only the height flag true, the
     * panel stays and shows just the height row.
     */
    private void updateVisibility() {
        boolean anyAllowed = false;
        if (!promptArgs.isWidthAllowed()) {
            widthText.setVisibility(View.GONE);
            widthSlider.setVisibility(View.GONE);
        } else {
            anyAllowed = true;
        }
        if (!promptArgs.isHeightAllowed()) {
            heightText.setVisibility(View.GONE);
            heightSlider.setVisibility(View.GONE);
        } else {
            anyAllowed = true;
        }
        if (!promptArgs.isPositionAllowed()) {
            positionText.setVisibility(View.GONE);
            positionSlider.setVisibility(View.GONE);
        } else {
            anyAllowed = true;
        }
        if (!promptArgs.isHorizontalPositionAllowed()) {
            horizontalPositionText.setVisibility(View.GONE);
            horizontalPositionSlider.setVisibility(View.GONE);
            resetHorizontalButton.setVisibility(View.GONE);
        } else {
            anyAllowed = true;
        }
        if (!anyAllowed) {
            failContent.setVisibility(View.VISIBLE);
            settingsContent.setVisibility(View.GONE);
        }
    }

    /**
     * Every slider dims the prompt on knob grab and restores it on release. Each value callback
     * goes to the matching listener method, so changes reach the listener live and not only on
     * Apply.
     */
    private void bindSliders() {
        List<Slider> sliders = CollectionsKt.listOf(
                widthSlider, heightSlider, positionSlider, horizontalPositionSlider
        );

        for (Slider slider : sliders) {
            slider.setOnKnobGrabbed(new KnobGrabbedRef(this));
            slider.setOnKnobReleased(new KnobReleasedRef(this));
        }

        widthSlider.setOnValueChanged(new WidthChangedRef(listener));
        heightSlider.setOnValueChanged(new HeightChangedRef(listener));
        positionSlider.setOnValueChanged(new PositionChangedRef(listener));
        horizontalPositionSlider.setOnValueChanged(new HorizontalPositionChangedRef(listener));

        widthSlider.setValue(promptArgs.getInitialWidth());
        heightSlider.setValue(promptArgs.getInitialHeight());
        positionSlider.setValue(promptArgs.getInitialPosition());
        horizontalPositionSlider.setValue(promptArgs.getInitialHorizontalPosition());
    }

    private void bindButtonListeners() {
        // Sets the slider to the midpoint 0.5 and reports that same value to the listener
        // directly.
        resetHorizontalButton.setOnClickListener((v) -> {
            horizontalPositionSlider.setValue(0.5f);
            listener.onHorizontalPositionChanged(0.5f);
        });

        // The slider values are read once the saved panel has finished fading in, not at the
        // moment of the click. onApply runs before the prompt starts to close.
        applyButton.setOnClickListener((v) -> hideSettingsThen(() -> {

            listener.onApply(
                    widthSlider.getValue(),
                    heightSlider.getValue(),
                    positionSlider.getValue(),
                    horizontalPositionSlider.getValue()
            );
            // The 300 ms delay leaves the saved panel on screen briefly before the closing
            // transition begins.
            new Handler().postDelayed(() -> finish(null, getTransitionDuration()), 300);
            return Unit.INSTANCE;
        }));

        // Closes the prompt with its default arguments
        cancelButton.setOnClickListener((v) -> finish(null, getTransitionDuration()));
        // Okay uses the same closing call as Cancel.
        okayButton.setOnClickListener((v) -> finish(null, getTransitionDuration()));
    }

    /**
     * MULTIPLY blends the accent colour with the icon's pixels; setTheme calls this again so the
     * tint follows theme changes.
     */
    private void updateSavedIconTint() {
        int color = getTheme().getAccentColor();
        savedIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Fades the prompt layout to 40% opacity and does nothing while there is no layout;
     * restoreContentAlpha animates it back to 1.
     */
    private void dimContent() {
        View layout = getPromptLayout();
        if (layout != null) layout.animate().alpha(0.4f).start();
    }

    private void restoreContentAlpha() {
        View layout = getPromptLayout();
        if (layout != null) layout.animate().alpha(1f).start();
    }

    // Called by the slider knob callbacks
    public static final void onKnobGrabbed(LayoutSettingsPrompt prompt) {
        prompt.dimContent();
    }

    /**
     * Static like onKnobGrabbed, so KnobReleasedRef can call it with the prompt passed as an
     * explicit argument.
     */
    public static final void onKnobReleased(LayoutSettingsPrompt prompt) {
        prompt.restoreContentAlpha();
    }

    /**
     * Chains two fades: first the settings fade to transparent, then the saved panel fades from
     * transparent to opaque. The action runs only when the second fade ends. The settings panel is
     * left at alpha 0 and is not removed.
     */
    private void hideSettingsThen(Function0 action) {
        settingsContent.animate().alpha(0f).withEndAction(() -> {
            savedContent.setAlpha(0f);
            savedContent.setVisibility(View.VISIBLE);
            savedContent.animate().alpha(1f).withEndAction(action::invoke);
        });
    }

    @Override
    public Theme getTheme() {
        return super.getTheme();
    }

    /**
     * The saved icon is tinted by hand, so its tint is refreshed here after the base update.
     */
    @Override
    public void setTheme(Theme value) {
        super.setTheme(value);
        updateSavedIconTint();
    }
}
