/*
 * Settings screen with five on/off switches for gameplay: board animations, the time counter,
 * circled locked cells, double-tap erase and hold-to-erase. prepareContent binds the views, loads
 * each switch's state from Settings keyed by a string resource id, and attaches a listener that
 * stores every toggle straight away. It then registers all views for theming, and onContentLoaded
 * applies the edge and system insets to the titled layout.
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

public final class GameplaySettingsScreen extends AdScreen {

  private TitledLayout titledLayout;
  private SwitchSettingItem boardAnimationsSetting;
  private SwitchSettingItem timeCounterSetting;
  private SwitchSettingItem circledLockedCellsSetting;
  private SwitchSettingItem doubleTapSetting;
  private SwitchSettingItem holdCellSetting;

  private final int layoutRes = R.layout.settings_gameplay;
  @Override
  public int getLayoutResId() { return layoutRes; }

  public GameplaySettingsScreen(ScreenArgs args, Theme theme) {
    super(args, theme);

  }

  /**
   * Order matters: bindSwitches and setupLayout use the fields that bindViews fills, so calling
   * them first would hit null.
   */
  @Override
  protected void prepareContent() {
    bindViews();
    bindSwitches();
    setupLayout();
  }



  private void bindViews() {
    titledLayout = (TitledLayout) findRootViewById(R.id.titled_layout);
    boardAnimationsSetting = (SwitchSettingItem) findRootViewById(R.id.board_animations_setting_item);
    timeCounterSetting = (SwitchSettingItem) findRootViewById(R.id.time_counter_setting_item);
    circledLockedCellsSetting = (SwitchSettingItem) findRootViewById(R.id.show_locked_cells_setting_item);
    doubleTapSetting = (SwitchSettingItem) findRootViewById(R.id.double_tap_setting_item);
    holdCellSetting = (SwitchSettingItem) findRootViewById(R.id.hold_cell_setting_item);
  }

  /**
   * Each pair sets the shown state before this code attaches the listener, so loading the stored
   * value cannot trigger saveSetting from here.
   */
  private void bindSwitches() {
    boardAnimationsSetting.setStateActive(isSettingEnabled(R.string.settings_on_board_animations));
    boardAnimationsSetting.setOnSwitch(value -> { saveSetting(R.string.settings_on_board_animations, value); return Unit.INSTANCE;});

    timeCounterSetting.setStateActive(isSettingEnabled(R.string.settings_time_counter));
    timeCounterSetting.setOnSwitch(value -> { saveSetting(R.string.settings_time_counter, value); return Unit.INSTANCE;});

    circledLockedCellsSetting.setStateActive(isSettingEnabled(R.string.settings_show_locked_cells));
    circledLockedCellsSetting.setOnSwitch(value -> { saveSetting(R.string.settings_show_locked_cells, value); return Unit.INSTANCE;});

    doubleTapSetting.setStateActive(isSettingEnabled(R.string.settings_double_tap_erase));
    doubleTapSetting.setOnSwitch(value -> { saveSetting(R.string.settings_double_tap_erase, value); return Unit.INSTANCE;});

    holdCellSetting.setStateActive(isSettingEnabled(R.string.settings_hold_to_erase));
    holdCellSetting.setOnSwitch(value -> { saveSetting(R.string.settings_hold_to_erase, value); return Unit.INSTANCE;});
  }

  private void setupLayout() {
    addThemables(titledLayout,
        boardAnimationsSetting,
        timeCounterSetting,
        circledLockedCellsSetting,
        doubleTapSetting,
        holdCellSetting);
  }

  /**
   * Reads the stored flag for a string resource id key through the current activity.
   */
  private boolean isSettingEnabled(int key) {
    return Settings.getBoolean(key, getActivity());
  }

  /**
   * Every call writes immediately; this screen has no batching or undo.
   */
  private void saveSetting(int key, boolean value) {
    Settings.setBoolean(key, value, getActivity());
  }

  /**
   * Runs the parent step first, then pads the titled layout with edgeInsets and tells it whether
   * system insets are present.
   */
  @Override
  protected void onContentLoaded() {
    super.onContentLoaded();
    titledLayout.applyInsets(edgeInsets(), hasSystemInsets());
  }
}
