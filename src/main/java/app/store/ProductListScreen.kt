package app.store

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import ee.britebex.android.dustlandsudoku.R
import app.billing.Product
import app.billing.PurchaseError
import app.billing.PurchaseState
import app.billing.ShopItem
import app.prompt.SimplePromptView
import app.prompt.SimplePromptArgs
import app.theme.Theme
import app.util.ViewUtilsKt.runDelayed
import ee.britebex.android.ui.titledlayout.TitledLayout
import ee.britebex.android.view.button.ThemeableButton
import ee.britebex.android.view.loadingview.LoadingView
import ee.britebex.android.view.text.TextView

/**
 * Abstract store screen that lists shop items as rows in the order of orderedSkus, shows a preview
 * button only for SKUs in previewSkus, and mirrors purchase progress from billingService on each
 * row's buy button; subclasses supply the preview action.
 */
abstract class ProductListScreen(private val orderedSkus: List<String>,
                                   private val previewSkus: Set<String>,
                                   args: ScreenArgs,
                                   theme: Theme
) : AdScreen(args, theme) {

    companion object {
        private val TAG = ProductListScreen::class.java.simpleName
    }

    /**
     * Called from a row's preview button, which is only made visible and wired for items whose
     * productId is in previewSkus.
     */
    protected abstract fun onPreviewClicked(item: ShopItem)
    private val screenLayoutId = R.layout.store_screen

    private lateinit var titledLayout: TitledLayout
    private lateinit var messageView: TextView
    private lateinit var loadingView: LoadingView
    private lateinit var restoreButton: ThemeableButton
    private lateinit var contentLayout: View
    private lateinit var itemsLayout: LinearLayout

    /**
     * Maps productId to its inflated row so purchase callbacks can find that row's buy button and
     * spinner; filled by addItemView, and a re-inflated row replaces the entry under the same key.
     */
    private val itemViews = HashMap<String, View>()

    // Set once products have been requested; cleared when the restore button starts a refresh.
    private var productsRequested = false


    override val layoutResId: Int = screenLayoutId

    override fun onContentLoaded() {
        super.onContentLoaded()
        titledLayout.applyInsets(edgeInsets(), hasSystemInsets())
    }

    /**
     * bindViews must run first: the lateinit views used by registerThemables, the listener and
     * loadProducts would otherwise throw UninitializedPropertyAccessException.
     */
    override fun prepareContent() {
        bindViews()
        registerThemables()
        restoreButton.setOnClickListener { onRestoreClicked() }
        loadProducts()
    }

    override fun onResumeUi() {
        super.onResumeUi()
        // Retries a load that loadProducts skipped earlier because billing was still busy.
        if (!productsRequested) {
            activity.runOnUiThread { loadProducts() }
        }
    }

    private fun loadProducts() {
        // Skips the load entirely while billing is busy, leaving productsRequested unchanged so a
        // later resume can try again.
        if (billingService.isLoading()) return

        productsRequested = true
        // A null list shows the unavailable message and an empty one shows the no-products
        // message; with duplicate productIds, associateBy keeps the last item.
        val map = billingService.productList?.associateBy { it.productId }
        if (map == null) {
            showMessage(getStringById(R.string.productsUnavailable))
            return
        }
        if (map.isEmpty()) {
            showMessage(getStringById(R.string.noProducts))
            return
        }
        showItems(map)
    }

    // The refresh a restore asked for has ended: the rows (or the message) come back.
    override fun onProductsLoaded() {
        activity.runOnUiThread { loadProducts() }
    }

    override fun onPurchasesUpdated(products: List<Product>) {
        products.forEach { updateSkuState(it) }
    }

    override fun onPurchaseFailed(skuId: String, failure: PurchaseError) {
        // Assumes a row exists for skuId; the !! throws NullPointerException if the failed SKU was
        // never shown.
        val itemView = itemViews[skuId]!!
        val buyButton = itemView.findViewById<ThemeableButton>(R.id.buyButton)
        val itemLoading = itemView.findViewById<LoadingView>(R.id.itemLoading)

        // The spinner is stopped, then removed instantly as GONE, and only then is the buy button
        // faded back in, so the button returns to the row's freed space.
        itemLoading.stop {
            fadeOut(itemLoading, 0, gone = true) {
                fadeIn(buyButton)
            }
        }
        showError(failure)
    }

    private fun bindViews() {
        titledLayout = findViewById(R.id.titledLayout) as TitledLayout
        contentLayout = findViewById(R.id.contentLayout)
        itemsLayout = findViewById(R.id.itemsLayout) as LinearLayout
        messageView = findViewById(R.id.message) as TextView
        loadingView = findViewById(R.id.loading) as LoadingView
        restoreButton = findViewById(R.id.restoreButton) as ThemeableButton
    }

    private fun showItems(map: Map<String, ShopItem>) {
        itemsLayout.removeAllViews()
        // Rows follow orderedSkus, not the billing list: with orderedSkus [a, b, c] and products
        // {c, a}, the rows are a then c; products missing from orderedSkus are never shown.
        orderedSkus.forEach { map[it]?.let { item -> addItemView(item) } }
        fadeOut(loadingView)
        fadeIn(contentLayout)
    }

    private fun showMessage(message: String) {
        messageView.text = message
        fadeOut(loadingView)
        fadeIn(messageView)
    }

    private fun registerThemables() {
        addThemables(titledLayout, messageView, loadingView, restoreButton)
    }

    private fun addItemView(item: ShopItem) {
        // Inflated with attachToRoot false so itemsLayout supplies the layout params, while the
        // row is appended explicitly at the end of this method.
        val view = activity.layoutInflater.inflate(R.layout.store_item, itemsLayout, false)
        itemViews[item.productId] = view

        val titleView = view.findViewById<TextView>(R.id.itemTitle)
        val descriptionView = view.findViewById<TextView>(R.id.itemDescription)
        val buyButton = view.findViewById<ThemeableButton>(R.id.buyButton)
        val previewButton = view.findViewById<ThemeableButton>(R.id.previewButton)
        val itemLoading = view.findViewById<LoadingView>(R.id.itemLoading)

        addThemables(titleView, descriptionView, previewButton, buyButton, itemLoading)

        titleView.text = item.name
        descriptionView.text = item.description
        itemLoading.isRunning = false

        if (previewSkus.contains(item.productId)) {
            previewButton.visibility = View.VISIBLE
            previewButton.setOnClickListener { onPreviewClicked(item) }
        }

        val product = billingService.getPurchase(item.productId)
        // A SKU with no purchase record counts as MISSING; only that state gets a click listener,
        // while purchased and pending buttons are locked.
        when (product?.status ?: PurchaseState.MISSING) {
            PurchaseState.PURCHASED -> {
                buyButton.text = activity.getString(R.string.purchased)
                buyButton.isLocked = true
            }
            PurchaseState.PENDING -> {
                buyButton.text = activity.getString(R.string.purchasePending)
                buyButton.isLocked = true
            }
            PurchaseState.MISSING -> {
                // Without a price the plain buy label is used; otherwise the price is formatted
                // into the buyWithPrice string.
                val text = if (item.price == null) activity.getString(R.string.buy)
                                      else String.format(activity.getString(R.string.buyWithPrice),
                                                         item.price)
                buyButton.text = text
                // The button is swapped for the row spinner at once; the outcome comes back later
                // through onPurchasesUpdated or onPurchaseFailed, which restore the button.
                buyButton.setOnClickListener { clicked ->
                    logBuyClicked(item.productId)
                    billingService.launchPurchase(item.productId, activity)
                    fadeOut(clicked)
                    fadeIn(itemLoading, 0) { itemLoading.start() }
                }
            }
        }

        itemsLayout.addView(view)
    }

    private fun updateSkuState(product: Product) {
        // Updates for SKUs without a row are ignored here, unlike onPurchaseFailed.
        val itemView = itemViews[product.skuId] ?: return
        val buyButton = itemView.findViewById<ThemeableButton>(R.id.buyButton)
        val itemLoading = itemView.findViewById<LoadingView>(R.id.itemLoading)

        // Every status other than PURCHASED, MISSING included, is labelled as pending.
        val stringId = when (product.status) {
            PurchaseState.PURCHASED -> R.string.purchased
            else -> R.string.purchasePending
        }
        buyButton.text = activity.getString(stringId)
        buyButton.isLocked = true

        itemLoading.stop {
            fadeOut(itemLoading, 0, gone = true) {
                fadeIn(buyButton)
            }
        }
        // Logged on every update for a shown SKU, pending ones included.
        logPurchased(product.skuId)
    }

    private fun logPurchased(skuId: String) {
        logAnalyticsEvent("bought", Bundle().apply { putString("sku_id", skuId) })
    }

    private fun logBuyClicked(skuId: String) {
        logAnalyticsEvent("buy_clicked", Bundle().apply { putString("sku_id", skuId) })
    }

    private fun onRestoreClicked() {
        // Ignores taps before the first load and while a restore refresh is still outstanding,
        // because both leave productsRequested false.
        if (!productsRequested) return

        productsRequested = false
        titledLayout.scrollToTop()
        loadingView.start()

        // The message or content fades out and the loading view fades in; one second after that
        // fade ends, billing refreshes, and onProductsLoaded then reloads the rows.
        showLoading {
            runDelayed(1000) { billingService.refresh() }
        }
    }

    private fun showLoading(action: (() -> Unit)?) {
        // Only views that are currently shown are faded, because fadeOut first forces a view
        // visible at full alpha and would flash a hidden one.
        if (messageView.visibility == View.VISIBLE) {
            fadeOut(messageView)
        }
        if (contentLayout.visibility == View.VISIBLE) {
            fadeOut(contentLayout)
        }
        fadeIn(loadingView, action = action)
    }

    private fun showError(error: PurchaseError) {
        // A null message means no prompt, so payment failures and user cancellations stay silent
        // here.
        val message = errorMessage(error) ?: return

        val title = getStringById(R.string.purchaseFailedTitle)
        showPrompt(SimplePromptView(
            promptContainer,
            SimplePromptArgs(getStringById(android.R.string.ok), null, null, null, title, message, null, null, true),
            theme
        ))
    }

    private fun errorMessage(error: PurchaseError): String? = when (error) {
        PurchaseError.PRODUCT_MISSING -> {
            // The subject string is formatted into the productMissingMessage template.
            activity.getString(R.string.productMissingMessage).format(activity.getString(R.string.productMissingSubject))
        }
        PurchaseError.PAYMENT_FAILED -> null
        PurchaseError.USER_CANCELLED -> null
    }

    private fun fadeIn(view: View,
                       duration: Long = 300,
                       action: (() -> Unit)? = null
    ) {
        view.visibility = View.VISIBLE
        // Starting from alpha 0 makes the fade begin transparent whatever the view's earlier
        // state; the end action pins alpha to 1 before running the callback.
        view.alpha = 0f
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .withEndAction { view.alpha = 1f; action?.invoke() }
            .start()
    }

    private fun fadeOut(view: View,
                        duration: Long = 300,
                        gone: Boolean = false,
                        action: (() -> Unit)? = null
    ) {
        // Forces the view visible and opaque first, so the fade always starts from full alpha.
        view.visibility = View.VISIBLE
        view.alpha = 1f
        view.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                view.alpha = 0f
                // INVISIBLE keeps the view's space in the layout; GONE releases it.
                if (gone) view.visibility = View.GONE  else view.visibility = View.INVISIBLE
                action?.invoke()
            }
            .start()
    }
}
