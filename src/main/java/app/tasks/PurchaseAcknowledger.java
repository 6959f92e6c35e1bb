/*
 * Waits for Play's answer to an acknowledge request. Only on an OK response code does it post a
 * DispatchRunnable, with the same kind, activity and purchase, to a Handler on the main looper;
 * any other code is dropped.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import money.manager.budget.flivion.BuyPremiumActivity;

/**
 * Once Play has acknowledged a purchase, DispatchRunnable of the same kind (3) grants it on the main
 * thread.
 */
public final class PurchaseAcknowledger implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final BuyPremiumActivity activity;
    public final Purchase purchase;

    public PurchaseAcknowledger(int kind, BuyPremiumActivity activity, Purchase purchase) {
        this.kind = kind;
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // A new Handler on the main looper is made each time; the post runs later on the main
            // thread, not inside this callback.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(kind, activity, purchase));
        }
    }
}
