/*
 * Settings screen with three on/off switches for play assists: highlighting the same digit,
 * showing remaining digit counts and removing pencil marks automatically. prepareContent binds the
 * views from the layout, sets each switch from its stored boolean and wires it to write back on
 * every toggle, then registers the views for theming. onContentLoaded later pads the titled layout
 * by the insets.
 */
package app.leaderboard;

import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.ui.settingitem.SwitchSettingItem;
import ee.britebex.android.ui.titledlayout.TitledLayout;

import kotlin.Unit;

import ui.skeleton.UiSkeletonActivity;

import app.store.ScreenArgs;

import app.store.AdScreen;

import app.theme.Theme;

import app.prefs.Settings;

public final class AssistsSettingsScreen extends AdScreen {

  private TitledLayout titledLayout;
  private SwitchSettingItem sameDigitSetting;
  private SwitchSettingItem digitCountSetting;
  private SwitchSettingItem pencilRemovalSetting;

  private final int layoutRes = R.layout.settings_assists;
  @Override
  public int getLayoutResId() { return layoutRes; }

  public AssistsSettingsScreen(ScreenArgs args, Theme theme) {
    super(args, theme);

  }

  /**
   * The three steps must run in this order, because bindSwitches and setupLayout read fields that
   * bindViews assigns.
   */
  @Override
  protected void prepareContent() {
    bindViews();
    bindSwitches();
    setupLayout();
  }



  private void bindViews() {
    titledLayout = (TitledLayout) findRootViewById(R.id.titled_layout);
    sameDigitSetting = (SwitchSettingItem) findRootViewById(R.id.show_same_digit_setting_item);
    digitCountSetting = (SwitchSettingItem) findRootViewById(R.id.show_remaining_digits_setting_item);
    pencilRemovalSetting = (SwitchSettingItem) findRootViewById(R.id.pencil_value_removal_setting_item);
  }

  private void bindSwitches() {
    sameDigitSetting.setStateActive(isSettingEnabled(R.string.settings_show_same_digits));
    // The listener returns Unit because the switch item takes a Kotlin function; each toggle
    // writes the new value at once, with no save step on leaving the screen.
    sameDigitSetting.setOnSwitch(value -> { saveSetting(R.string.settings_show_same_digits, value); return Unit.INSTANCE;});

    digitCountSetting.setStateActive(isSettingEnabled(R.string.settings_show_remaining_digits));
    digitCountSetting.setOnSwitch(value -> { saveSetting(R.string.settings_show_remaining_digits, value); return Unit.INSTANCE;});

    pencilRemovalSetting.setStateActive(isSettingEnabled(R.string.settings_automatic_pencil_value_removal));
    pencilRemovalSetting.setOnSwitch(value -> { saveSetting(R.string.settings_automatic_pencil_value_removal, value); return Unit.INSTANCE;});
  }

  private void setupLayout() {
    addThemables(titledLayout,
        sameDigitSetting,
        digitCountSetting,
        pencilRemovalSetting);
  }

  /**
   * The key is a string resource id, passed to Settings together with the current activity.
   */
  private boolean isSettingEnabled(int key) {
    return Settings.getBoolean(key, getActivity());
  }

  private void saveSetting(int key, boolean value) {
    Settings.setBoolean(key, value, getActivity());
  }

  @Override
  protected void onContentLoaded() {
    super.onContentLoaded();
    titledLayout.applyInsets(edgeInsets(), hasSystemInsets());
  }
}
