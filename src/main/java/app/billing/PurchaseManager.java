/*
 * Manages a Play Billing connection for a fixed list of in-app product ids. It loads their details
 * as ShopItems, launches purchases, acknowledges and indexes owned purchases, and reports results
 * to one PurchaseListener. The constructor starts connecting; a successful setup runs the details
 * query and the owned-purchases query, and a disconnect retries after 30 seconds. Purchased ids
 * are also written with a timestamp to encrypted preferences. This lets isPurchased answer from
 * that cache for up to seven days when it is not connected or has no live record for the id.
 * Subclasses decide entitlement through isEntitled.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import app.util.ViewUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

public abstract class PurchaseManager {
    private final Context context;
    /**
     * Product ids queried for details; fixed at construction.
     */
    private final List skus;
    private final BillingClient billingClient;
    /**
     * Latest Product per id, filled from purchase updates and restored purchases. A later entry
     * for the same id replaces the earlier one, and refresh empties the map.
     */
    private final Map purchasesById;
    /**
     * Null when encrypted preferences could not be opened; the cache then reads as empty and
     * writes are dropped.
     */
    private final SharedPreferences prefs;
    private PurchaseListener listener;
    private List productList;
    /**
     * True from startConnection until product details arrive, setup fails or the connection drops.
     */
    private boolean loading;
    private boolean connected;
    /**
     * Id of the purchase being launched. notifyError reports against it and then clears it, so a
     * failure is reported only while an id is set.
     */
    private String pendingSkuId;

    public static final Companion Companion = new Companion(null);

    private static final String TAG = PurchaseManager.class.getSimpleName();

    public PurchaseManager(Context context, List skus) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(skus, "skus");
        this.context = context;
        this.skus = skus;
        // Every purchase update from the billing flow goes to handlePurchaseResult. Pending
        // one-time purchases are allowed, and their state 2 becomes PENDING.
        BillingClient client = BillingClient.newBuilder(this.context)
                .setListener((result, list) -> onPurchasesResult(this,result, list))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        Intrinsics.checkNotNullExpressionValue(client, "build(...)");
        this.billingClient = client;
        this.purchasesById = new LinkedHashMap();
        // The preferences are opened in the constructor, so isPurchased can use the cache right
        // after construction.
        this.prefs = openEncryptedPrefs();
        startConnection();
    }

    // ── Setup / retry ─────────────────────────────────────────────────────────

    private void scheduleRetry() {
        // Clearing both flags makes isPurchased fall back to the cache, and makes
        // queryProductDetails reconnect, during the 30-second wait before startConnection runs
        // again.
        loading    = false;
        connected  = false;
        ViewUtilsKt.runDelayed(30_000L, () -> retryConnect(this));
    }

    private void onSetupFinished(BillingResult result) {
        // Response code 0 means OK, and only then are details and owned purchases queried. On
        // failure the flags are cleared and no retry is scheduled here; a later refresh or
        // queryProductDetails call reconnects.
        if (result.getResponseCode() == 0) {
            connected = true;
            queryProductDetails();
            queryInAppPurchases();
        } else {
            loading   = false;
            connected = false;
        }
    }

    // ── Purchases ─────────────────────────────────────────────────────────────

    private void handlePurchaseResult(BillingResult result, List purchases) {
        switch (result.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK -> {
                // An OK result without purchases is still reported as a payment failure for the
                // pending id.
                if (purchases == null || purchases.isEmpty()) {
                    notifyError(PurchaseError.PAYMENT_FAILED);
                    return;
                }
                // Each Purchase may list several ids, so the per-purchase lists are flattened; a
                // purchase of ids a and b yields two Products.
                List perPurchase = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) purchases, 10));
                for (Object purchase : purchases) {
                    perPurchase.add(Product.Companion.fromPurchase((Purchase) purchase));
                }
                List converted = CollectionsKt.flatten(perPurchase);
                indexPurchases(converted);
                // Re-queries owned purchases so that handleRestoredPurchases acknowledges the new
                // ones and rewrites the cache; this handler does neither itself.
                queryInAppPurchases();
                PurchaseListener l = listener;
                // The listener receives every product from this update, including PENDING ones.
                if (l != null) l.onPurchasesUpdated(converted);
            }
            case BillingClient.BillingResponseCode.USER_CANCELED -> notifyError(PurchaseError.USER_CANCELLED);
            default -> notifyError(PurchaseError.PAYMENT_FAILED);
        }
    }

    private void handleRestoredPurchases(BillingResult result, List purchases) {
        // Any non-OK result leaves the index and cache untouched.
        if (result.getResponseCode() != 0) return;

        List perPurchase = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) purchases, 10));
        for (Object purchase : purchases) {
            perPurchase.add(Product.Companion.fromPurchase((Purchase) purchase));
        }
        List converted = CollectionsKt.flatten(perPurchase);

        // Candidates are collected before any acknowledgement starts. Each acknowledgement runs
        // asynchronously, and onAcknowledged ignores its result.
        List toAcknowledge = new ArrayList();
        for (Object product : converted) {
            if (needsAcknowledge((Product) product)) {
                toAcknowledge.add(product);
            }
        }
        for (Object product : toAcknowledge) {
            acknowledgePurchase((Product) product);
        }

        // Products are indexed and cached whatever the acknowledgement outcome; the cache keeps
        // only PURCHASED ids.
        indexPurchases(converted);
        cachePurchasedTokens(converted);
    }

    private void launchPurchaseFlow(BillingResult result, List productList, Activity activity) {

        // The query asked for one id, so a non-OK code or anything but exactly one details entry
        // reports PRODUCT_MISSING for the pending id.
        if (result.getResponseCode() != 0 || productList.size() != 1) {
            notifyError(PurchaseError.PRODUCT_MISSING);
            return;
        }

        List productDetailsParams = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) productList, 10));
        for (Object details : productList) {
            productDetailsParams.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails((ProductDetails) details)
                    .build());
        }

        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParams)
                .build();
        Intrinsics.checkNotNullExpressionValue(flowParams, "build(...)");

        // The billing UI is started on the activity's UI thread, whatever thread delivered this
        // details callback.
        activity.runOnUiThread(() -> launchBillingFlow(this, activity, flowParams));
    }

    // ── Cache ─────────────────────────────────────────────────────────────────

    private String readCache() {
        SharedPreferences p = prefs;
        // Null when preferences are unavailable or nothing has been written yet.
        return p != null ? p.getString("cache", null) : null;
    }

    private void writeCache(String value) {
        SharedPreferences p = prefs;
        if (p == null) return;
        SharedPreferences.Editor editor = p.edit();
        if (editor != null) {
            editor.putString("cache", value);
            editor.apply();
        }
    }

    // Stores the current time followed by the ids of all purchased products.
    private void cachePurchasedTokens(List products) {
        List purchased = new ArrayList();
        for (Object product : products) {
            if (((Product) product).getStatus() == PurchaseState.PURCHASED) {
                purchased.add(product);
            }
        }
        List tokens = new ArrayList(CollectionsKt.collectionSizeOrDefault(purchased, 10));
        for (Object product : purchased) {
            tokens.add(((Product) product).getSkuId());
        }

        // The timestamp goes first so cachedSkus can check the entry's age. With ids gold and
        // silver written at time T, the stored text is "T,gold,silver"; an empty product list
        // stores just "T".
        List entries = CollectionsKt.plus((Collection) CollectionsKt.listOf(String.valueOf(System.currentTimeMillis())), (Iterable) tokens);
        // A limit of -1 means no truncation, so every id is written.
        writeCache(CollectionsKt.joinToString((Iterable) entries, ",", "", "", -1, "...", null));
    }

    // The cached ids are trusted for seven days after they were written.
    private Set cachedSkus() {
        String raw = readCache();
        if (raw == null) return SetsKt.emptySet();

        List parts = StringsKt.split(raw, new String[]{","}, false, 0);
        // A value holding only a timestamp, as refresh writes, splits into one part and yields no
        // ids.
        if (parts.size() < 2) return SetsKt.emptySet();

        Long epoch = StringsKt.toLongOrNull((String) parts.get(0));
        if (epoch == null) return SetsKt.emptySet();

        long timestampMs = epoch.longValue();
        long now = System.currentTimeMillis();
        // 604,800,000 ms is 7 × 24 × 3,600,000. A stored timestamp later than now also makes the
        // cache read as empty.
        if (now < timestampMs || now > timestampMs + 604_800_000L) return SetsKt.emptySet();

        // Everything after the timestamp becomes the id set, and duplicates collapse.
        return CollectionsKt.toSet((Iterable<?>) parts.subList(1, parts.size()));
    }

    // ── State helpers ─────────────────────────────────────────────────────────

    private void indexPurchases(List products) {
        for (Object obj : products) {
            Product product = (Product) obj;
            purchasesById.put(product.getSkuId(), product);
        }
    }

    /**
     * Only PURCHASED products not yet acknowledged qualify; PENDING ones are skipped until a later
     * query shows them PURCHASED.
     */
    private boolean needsAcknowledge(Product product) {
        return product.getStatus() == PurchaseState.PURCHASED && !product.isAcknowledged();
    }

    private void acknowledgePurchase(Product product) {
        if (product.getStatus() != PurchaseState.PURCHASED) return;
        String token = product.getToken();
        // A product without a token cannot be acknowledged and is skipped without notice.
        if (token == null) return;
        final AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token)
                .build();
        Intrinsics.checkNotNullExpressionValue(params, "build(...)");
        billingClient.acknowledgePurchase(params, result -> onAcknowledged(result));
    }

    private boolean isInCache(String skuId) {
        return cachedSkus().contains(skuId);
    }

    private void notifyError(PurchaseError error) {
        String skuId = pendingSkuId;
        if (skuId == null) return;
        PurchaseListener l = listener;
        if (l != null) l.onPurchaseFailed(skuId, error);
        pendingSkuId = null;
    }

    /**
     * Uses a master key from the Android keystore and a preference file named bln. Any exception
     * during creation returns null instead of propagating.
     */
    private SharedPreferences openEncryptedPrefs() {
        try {
            String key = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            return EncryptedSharedPreferences.create("bln", key, context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (Exception e) {
            return null;
        }
    }

    private void startConnection() {
        // Set before the asynchronous connect; arriving product details, a failed setup or a
        // disconnect clears it later.
        loading = true;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                onSetupResult(PurchaseManager.this, result);
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection schedules a reconnect after 30 seconds.
                onRetryRequested(PurchaseManager.this);
            }
        });
    }

    public final void refresh() {
        // Clears live records and overwrites the cache with a timestamp only. Until the new
        // queries answer, isPurchased therefore reports false for every id.
        purchasesById.clear();
        cachePurchasedTokens(CollectionsKt.emptyList());
        if (connected) {
            queryProductDetails();
            queryInAppPurchases();
        } else {
            startConnection();
        }
    }

    public final void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    // ── BillingClient calls ───────────────────────────────────────────────────

    public final void queryInAppPurchases() {
        // Asks for owned in-app purchases; handleRestoredPurchases then acknowledges, indexes and
        // caches them.
        final QueryPurchasesParams purchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build();
        Intrinsics.checkNotNullExpressionValue(purchasesParams, "build(...)");
        billingClient.queryPurchasesAsync(purchasesParams, (result, purchases) -> handleQueryPurchases(this, result, purchases));
    }

    public final void queryProductDetails() {
        // Without a connection this only reconnects; the query then runs from onSetupFinished once
        // setup succeeds.
        if (!connected) {
            startConnection();
            return;
        }

        List params = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) skus, 10));
        for (Object sku : skus) {
            params.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) sku).setProductType("inapp").build());
        }
        final QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(params)
                .build();
        Intrinsics.checkNotNullExpressionValue(queryParams, "build(...)");
        billingClient.queryProductDetailsAsync(queryParams, (result, details) -> handleProductDetails(this, result, details));
    }

    public final void launchPurchase(String skuId, Activity activity) {
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(activity, "activity");

        QueryProductDetailsParams.Product productParams = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(skuId)
                .setProductType("inapp")
                .build();
        Intrinsics.checkNotNullExpressionValue(productParams, "build(...)");

        final QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(CollectionsKt.listOf(productParams))
                .build();
        Intrinsics.checkNotNullExpressionValue(queryParams, "build(...)");
        // Set before the query, so failures from the details lookup or the billing flow are
        // reported against this id.
        pendingSkuId = skuId;

        // Details arrive asynchronously in launchPurchaseFlow, which starts the billing UI.
        billingClient.queryProductDetailsAsync(queryParams, (result, detailsList) -> onProductDetailsResult(this, activity,result, detailsList));
    }

    // ── Public state ──────────────────────────────────────────────────────────

    public abstract boolean isEntitled();

    public final Product getPurchase(String skuId) {
        return (Product) purchasesById.get(skuId);
    }

    public final List<ShopItem> getProductList() {
        // Null until the first details query answers.
        return productList;
    }

    public final boolean isPurchased(String skuId) {
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        // Live data decides only when connected and the id has a record. A PENDING or MISSING
        // record then yields false without consulting the cache.
        if (connected && purchasesById.containsKey(skuId)) {
            Product product = getPurchase(skuId);
            return product != null && product.getStatus() == PurchaseState.PURCHASED;
        }
        // Otherwise the answer comes from the cached purchased ids, which expire after seven days.
        return isInCache(skuId);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isNotPurchased(String skuId) {
        return !isPurchased(skuId);
    }

    public final boolean isReady() {
        return billingClient.isReady();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Runs from the delayed task set by scheduleRetry.
     */
    private static final Unit retryConnect(PurchaseManager manager) {
        manager.startConnection();
        return Unit.INSTANCE;
    }

    private static void onAcknowledged(BillingResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    private static void onPurchasesResult(PurchaseManager manager, BillingResult result, List purchases) {
        Intrinsics.checkNotNullParameter(result, "result");
        manager.handlePurchaseResult(result, purchases);
    }

    private static void onProductDetailsResult(PurchaseManager manager, Activity activity, BillingResult result, List productDetailsList) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
        manager.launchPurchaseFlow(result, productDetailsList, activity);
    }

    public static void onRetryRequested(PurchaseManager manager) {
        manager.scheduleRetry();
    }

    public static void onSetupResult(PurchaseManager manager, BillingResult result) {
        manager.onSetupFinished(result);
    }

    private static void launchBillingFlow(PurchaseManager manager, Activity activity, BillingFlowParams flowParams) {
        manager.billingClient.launchBillingFlow(activity, flowParams);
    }

    private static void handleQueryPurchases(PurchaseManager manager, BillingResult result, List purchases) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        manager.handleRestoredPurchases(result, purchases);
    }

    private static void handleProductDetails(PurchaseManager manager, BillingResult result, List productDetails) {
        Intrinsics.checkNotNullParameter(result, "<unused var>");
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        // The response code is not read; whatever list arrives replaces productList, and an empty
        // list leaves the shop empty.
        manager.loading = false;
        List items = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) productDetails, 10));
        for (Object details : productDetails) {
            items.add(new ShopItem((ProductDetails) details));
        }
        manager.productList = items;
        PurchaseListener l = manager.listener;
        // The listener is only told that products changed; it reads them through getProductList.
        if (l != null) l.onProductsLoaded();
    }

}
