package ee.britebex.android.dustlandsudoku

import androidx.lifecycle.lifecycleScope
import app.ads.model.AdType
import app.host.AdHostActivity
import app.host.AdsApplication
import app.billing.SudokuPurchaseManager
import app.leaderboard.MainMenuScreen
import app.palette.ThemeRepository
import app.store.AdScreen
import app.store.ScreenArgs
import app.theme.Theme
import app.theme.HostArgs
import ui.skeleton.UiSkeletonArgs

/** The app's one activity; its first screen is the main menu. */
class MainActivity : AdHostActivity() {

    /**
     * Each of these types has a unit id in SudokuApplication.createAdConfig, which also maps
     * APP_OPEN for the app-open manager.
     */
    override val adTypes: Iterable<AdType>
        get() = listOf(AdType.LONG_INTERSTITIAL, AdType.REWARDED, AdType.REWARDED_INTERSTITIAL, AdType.NATIVE)

    /**
     * Standard themes come first, then AMOLED; themeChoices returns this whole list only once
     * AMOLED_THEMES is purchased.
     */
    override val availableThemes: List<Theme>
        get() = ThemeRepository.standardThemes(this) + ThemeRepository.amoledThemes(this)

    // The AMOLED themes are offered once bought.
    override val themeChoices: List<Theme>
        get() = if (billingService.isPurchased(SudokuPurchaseManager.AMOLED_THEMES)) availableThemes
        else ThemeRepository.standardThemes(this)

    // The version name, shown by the about prompt.
    override val promptId: String
        get() = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    // onResume asks for consent and then loads the ads.
    override fun setupAdsFlow() {}

    /**
     * The cast throws at runtime if the manifest's application class is not SudokuApplication.
     */
    override fun createApplication(): AdsApplication = application as SudokuApplication

    /**
     * The default screen is the main menu, built with firstLaunch set and the current theme.
     */
    override fun createDefaultScreen(): AdScreen =
        MainMenuScreen(firstLaunch = true, args = ScreenArgs(createHostArgs(), createPromptArgs()), theme = currentTheme)

    /**
     * The activity itself fills several of the host roles these argument lists take.
     */
    override fun createHostArgs(): HostArgs = HostArgs(
        UiSkeletonArgs(activityContainer, this, this, this, analytics, this, billingService, remoteConfig, lifecycleScope),
        this,
        this
    )
}
