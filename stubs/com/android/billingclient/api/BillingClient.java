package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the store billing service (no store can be reached here). It answers unpaid: a
 * purchase flow ends as cancelled and nothing is owned. Only a test's own call to
 * {@link #setPaymentApproved(boolean)} lets a purchase flow complete; what is bought that way is
 * owned from then on and reported again by {@link #queryPurchasesAsync}, until the test turns approval
 * off again, which leaves a fresh unpaid account.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private static final Set<String> OWNED = new LinkedHashSet<>();
    private static boolean sPaymentApproved;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static void setPaymentApproved(boolean approved) {
        sPaymentApproved = approved;
        if (!approved) OWNED.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public BillingResult launchBillingFlow(Activity activity, String productId) {
        main.post(() -> {
            if (!sPaymentApproved) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                return;
            }
            OWNED.add(productId);
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                    Collections.singletonList(new Purchase(productId)));
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (String productId : OWNED) purchases.add(new Purchase(productId));
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static class BillingResult {
        private final int responseCode;

        BillingResult(int responseCode) {
            this.responseCode = responseCode;
        }

        public int getResponseCode() {
            return responseCode;
        }
    }

    public static class Purchase {
        private final String productId;

        Purchase(String productId) {
            this.productId = productId;
        }

        public List<String> getProducts() {
            return Collections.singletonList(productId);
        }
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
    }

    public interface BillingClientStateListener {
        void onBillingSetupFinished(BillingResult result);

        void onBillingServiceDisconnected();
    }

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
    }
}
