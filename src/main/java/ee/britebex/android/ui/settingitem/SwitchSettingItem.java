/*
 * Provides a settings row whose control is a themeable switch inflated from the switch layout. The
 * base constructor has already inflated that layout into the row's container by the time this
 * constructor body runs. The body binds the switch and registers it for theming. The remaining
 * methods pass the callback, locked state and active state straight to the switch.
 */
package ee.britebex.android.ui.settingitem;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.switchview.ThemeableSwitch;

import ee.britebex.android.dustlandsudoku.R;

public final class SwitchSettingItem extends SettingItem {

    public static final Companion companion = new Companion(null);
    private static final String TAG = SwitchSettingItem.class.getSimpleName();

    private ThemeableSwitch switchView;

    public SwitchSettingItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // This is this class's own private bindViews, not an override, because the base one is
        // private. It runs after super has inflated the switch layout, so switch_view can be
        // found.
        bindViews();
        ThemeableSwitch themeableSwitch = this.switchView;
        if (themeableSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchView");
            themeableSwitch = null;
        }
        addThemables(themeableSwitch);
    }

    private final void bindViews() {
        this.switchView = this.findViewById(R.id.switch_view);
    }

    @Override
    public int getInstrumentLayoutId() {
        // Returns a constant, so it is correct even when called from the base constructor before
        // this class's fields are set.
        return R.layout.setting_item_switch;
    }

    /**
     * Returns the switch's current callback. This and the other delegates below throw an
     * uninitialized-property exception if the switch was never bound.
     */
    public final Function1<? super Boolean, kotlin.Unit> getOnSwitch() {
        ThemeableSwitch themeableSwitch = this.switchView;
        if (themeableSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchView");
            themeableSwitch = null;
        }
        return themeableSwitch.getOnSwitch();
    }

    /**
     * Passes the locked flag to the switch as is.
     */
    public final void setLocked(boolean locked) {
        ThemeableSwitch themeableSwitch = this.switchView;
        if (themeableSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchView");
            themeableSwitch = null;
        }
        themeableSwitch.setLocked(locked);
    }

    public final void setOnSwitch(Function1<? super Boolean, kotlin.Unit> onSwitch) {
        ThemeableSwitch themeableSwitch = this.switchView;
        if (themeableSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchView");
            themeableSwitch = null;
        }
        themeableSwitch.setOnSwitch(onSwitch);
    }

    public final void setStateActive(boolean active) {
        ThemeableSwitch themeableSwitch = this.switchView;
        if (themeableSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchView");
            themeableSwitch = null;
        }
        themeableSwitch.setStateActive(active);
    }

    /**
     * Two-argument constructor with no default style attribute. XML inflation uses this form.
     */
    public SwitchSettingItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
