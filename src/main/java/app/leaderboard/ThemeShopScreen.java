/*
 * Shop list offering the remove_ads and amoled_themes products, with amoled_themes also passed in
 * a separate set. Clicking preview on an item opens ThemePreviewScreen with that item's product id
 * and name, and hides the theme selector.
 */
package app.leaderboard;

import app.billing.ShopItem;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import app.store.ProductListScreen;

import ui.skeleton.UiSkeletonActivity;

import app.store.ScreenArgs;

import app.theme.Theme;

public final class ThemeShopScreen extends ProductListScreen {

  public ThemeShopScreen(ScreenArgs args, Theme theme) {
    super(CollectionsKt.listOf("remove_ads", "amoled_themes"), SetsKt.setOf("amoled_themes"), args, theme);
  }

  @Override
  protected void onPreviewClicked(ShopItem shopItem) {
    navigateTo(new ThemePreviewScreen(shopItem.getProductId(), shopItem.getName(), getArgs(), getTheme()), true);
    setThemeSelectorShown(false);
  }

}
