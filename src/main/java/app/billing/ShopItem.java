/*
 * Display model for one in-app product, built from Play product details: id, title, description
 * and formatted one-time price. The price is null when the details carry no one-time offer.
 * PurchaseManager creates these after a product-details query and exposes them as its product
 * list.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShopItem {
    private String productId;
    private String name;
    private String description;
    /**
     * Null when no one-time offer exists; hashCode counts it as 0.
     */
    private String price;

    public ShopItem(String productId, String name, String description, String price) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        this.productId = productId;
        this.name = name;
        this.description = description;
        this.price = price;
    }

    public final String getDescription() {
        return description;
    }

    public final String getPrice() {
        return price;
    }

    public final String getProductId() {
        return productId;
    }

    // Name up to the first " (", or the whole name when it has none.
    public final String getName() {
        int indexOfParen = StringsKt.indexOf(name, " (", 0, false);
        // When " (" is absent, indexOf returns -1 and subSequence(0, -1) throws, which falls back
        // to the full name. For "Gold pack (Bonus)" the result is "Gold pack".
        try {
            return name.subSequence(0, indexOfParen).toString();
        } catch (StringIndexOutOfBoundsException e) {
            return name;
        }
    }

    /**
     * Compares the raw name, not the trimmed getName value, so two items that display alike can
     * still differ.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShopItem)) return false;
        ShopItem shopItem = (ShopItem) other;
        if (!java.util.Objects.equals(productId, shopItem.productId)) return false;
        if (!java.util.Objects.equals(name, shopItem.name)) return false;
        if (!java.util.Objects.equals(description, shopItem.description)) return false;
        if (!java.util.Objects.equals(price, shopItem.price)) return false;
        return true;
    }

    public int hashCode() {
        int result = productId.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + (price == null ? 0 : price.hashCode());
        return result;
    }

    public String toString() {
        return "ShopItem(productId=" + productId + ", name=" + name + ", description=" + description + ", price=" + price + ")";
    }

    /**
     * A product without a one-time offer yields a null price; the title is stored untrimmed.
     */
    public ShopItem(ProductDetails details) {
        this(details.getProductId(), details.getTitle(), details.getDescription(),
                details.getOneTimePurchaseOfferDetails() != null ? details.getOneTimePurchaseOfferDetails().getFormattedPrice() : null);
    }
}
