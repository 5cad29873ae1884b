// Stand-in for the app store's in-app billing (no store here): see README, "Stand-ins".
// It lists the app's two products with a price and answers unpaid to every purchase and query;
// only a test's own call to setPurchasedForTest may set a purchase.
package com.evsavio.android.aeroweather.billing;

import androidx.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Billing {
    /** The subscription. */
    public static final String ABO = "abo";
    /** The one-time purchase of the extra features, which also removes the ads. */
    public static final String MORE_FEATURES = "more_features";

    /** A product as the store lists it. */
    public static final class Product {
        private final String mId;
        private final String mTitle;
        private final String mPrice;

        Product(String id, String title, String price) {
            mId = id;
            mTitle = title;
            mPrice = price;
        }

        public String getId() {
            return mId;
        }

        public String getTitle() {
            return mTitle;
        }

        /** The price as the store formats it for display. */
        public String getPrice() {
            return mPrice;
        }
    }

    private static final List<Product> PRODUCTS = Arrays.asList(
            new Product(ABO, "Subscription", "9.99 EUR"),
            new Product(MORE_FEATURES, "More features", "3.99 EUR"));

    private static final Set<String> sPurchasedByTest = new CopyOnWriteArraySet<>();

    private Billing() {
    }

    /** The products on sale. */
    public static List<Product> queryProducts() {
        return PRODUCTS;
    }

    /** The product with this id, or null. */
    public static Product getProduct(String productId) {
        for (Product product : PRODUCTS) {
            if (product.getId().equals(productId)) {
                return product;
            }
        }
        return null;
    }

    /** Whether the product is bought: never, unless a test has set it. */
    public static boolean isPurchased(String productId) {
        return sPurchasedByTest.contains(productId);
    }

    /** Starts a purchase; the store leaves it unpaid, so this answers false and nothing changes. */
    public static boolean purchase(String productId) {
        return false;
    }

    /** For tests only: marks a product as bought (or not) for the rest of the process. */
    @VisibleForTesting
    public static void setPurchasedForTest(String productId, boolean purchased) {
        if (purchased) {
            sPurchasedByTest.add(productId);
        } else {
            sPurchasedByTest.remove(productId);
        }
    }
}
