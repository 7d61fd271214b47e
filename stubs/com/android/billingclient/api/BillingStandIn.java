// Stand-in for Google Play Billing 4 (com.android.billingclient): the settings of the stand-in store.
// Not a class of the real library. Every purchase ends unpaid (USER_CANCELED) unless code among
// the tests sets `paid` to true; the store then answers a launched purchase as PURCHASED.
// The store lists only the products it holds, each at its own price; the stand-in server puts its
// pay options in when it starts.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BillingStandIn {
    /** False: every purchase flow ends unpaid. Only test code may set it. */
    public static volatile boolean paid = false;

    /** The products the store holds, by product id. */
    private static final Map<String, Product> PRODUCTS = new ConcurrentHashMap<>();

    /** A held product's price in micros and its currency code. */
    static final class Product {
        final long priceAmountMicros;
        final String currencyCode;

        Product(long priceAmountMicros, String currencyCode) {
            this.priceAmountMicros = priceAmountMicros;
            this.currencyCode = currencyCode;
        }

        /** The price as the store shows it, such as $4.49. */
        String priceText() {
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
            format.setCurrency(Currency.getInstance(currencyCode));
            return format.format(priceAmountMicros / 1_000_000.0);
        }
    }

    private BillingStandIn() {
    }

    /** Puts a product in the store, or changes its price. */
    public static void putProduct(String productId, long priceAmountMicros, String currencyCode) {
        PRODUCTS.put(productId, new Product(priceAmountMicros, currencyCode));
    }

    /** A held product; null when the store doesn't hold it. */
    static Product product(String productId) {
        return productId == null ? null : PRODUCTS.get(productId);
    }
}
