// Stand-in for Google Play Billing 4 (com.android.billingclient): the settings of the stand-in store.
// Not a class of the real library. Every purchase ends unpaid (USER_CANCELED) unless code among
// the tests sets `paid` to true; the store then answers a launched purchase as PURCHASED.
// Every product asked for is listed, with the price given here.
package com.android.billingclient.api;

public final class BillingStandIn {
    /** False: every purchase flow ends unpaid. Only test code may set it. */
    public static volatile boolean paid = false;

    /** The price every listed product shows. */
    public static volatile String priceText = "$0.99";
    public static volatile long priceAmountMicros = 990_000L;
    public static volatile String priceCurrencyCode = "USD";

    private BillingStandIn() {
    }
}
