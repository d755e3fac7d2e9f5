/*
 * Top-level settings menu with three buttons that open the assists, gameplay and layout settings
 * screens, and a fourth that opens the privacy options form. The privacy button gets a listener
 * and is shown only when isConsentRequired returns true; otherwise it is set to GONE. Once content
 * loads, the titled layout is padded by the insets.
 */
package app.leaderboard;

import android.view.View;

import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.ui.titledlayout.TitledLayout;
import ee.britebex.android.view.button.ThemeableButton;

import app.game.LayoutSettingsScreen;

import ui.skeleton.UiSkeletonActivity;

import app.store.ScreenArgs;

import app.store.AdScreen;

import app.theme.Theme;

public final class SettingsScreen extends AdScreen {

  private TitledLayout titledLayout;
  private ThemeableButton settingsAssists;
  private ThemeableButton settingsGameplay;
  private ThemeableButton settingsLayout;
  private ThemeableButton privacyOptions;

  private final int layoutRes = R.layout.settings;
  @Override
  public int getLayoutResId() { return layoutRes; }

  public SettingsScreen(ScreenArgs args, Theme theme) {
    super(args, theme);

  }

  @Override
  protected void prepareContent() {
    // Views must be bound before buttons get listeners and before addThemables uses the fields;
    // reordering leaves them null.
    bindViews();
    bindButtons();
    setupLayout();
  }



  private void bindViews() {
    titledLayout = (TitledLayout) findRootViewById(R.id.titled_layout);
    settingsAssists = (ThemeableButton) findRootViewById(R.id.settings_controls_button);
    settingsGameplay = (ThemeableButton) findRootViewById(R.id.settings_gameplay_button);
    settingsLayout = (ThemeableButton) findRootViewById(R.id.settings_sudoku_layout);
    privacyOptions = (ThemeableButton) findRootViewById(R.id.privacy_options_button);
  }

  private void bindButtons() {
    settingsAssists.setOnClickListener(view -> openAssistsSettings());
    settingsGameplay.setOnClickListener(view -> openGameplaySettings());
    settingsLayout.setOnClickListener(view -> openLayoutSettings());

    // GONE rather than INVISIBLE, so the hidden button takes no space in the layout; no listener
    // is attached in that case.
    if(isConsentRequired()) {
      privacyOptions.setOnClickListener(view -> showPrivacyOptionsForm(null));
      privacyOptions.setVisibility(View.VISIBLE);
    }
    else {
      privacyOptions.setVisibility(View.GONE);
    }
  }

  private void setupLayout() {
    // The hidden privacy button is still passed to addThemables, so the view list stays the same
    // either way.
    addThemables(titledLayout, settingsAssists, settingsGameplay, settingsLayout, privacyOptions);
  }

  /**
   * Each open method builds a fresh screen from this screen's args and current theme, so the
   * sub-screen starts in the theme that is active now.
   */
  private void openAssistsSettings() {
    navigateTo(new AssistsSettingsScreen(getArgs(), getTheme()), true);
  }

  private void openGameplaySettings() {
    navigateTo(new GameplaySettingsScreen(getArgs(), getTheme()), true);
  }

  private void openLayoutSettings() {
    navigateTo(new LayoutSettingsScreen(getArgs(), getTheme()), true);
  }

  @Override
  protected void onContentLoaded() {
    super.onContentLoaded();
    // Same inset handling as the sub-screens, applied after the parent step.
    titledLayout.applyInsets(edgeInsets(), hasSystemInsets());
  }
}
