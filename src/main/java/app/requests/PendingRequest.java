/*
 * Acts as both the billing connection listener and the purchases query listener. A successful
 * setup starts an asynchronous query of subscription purchases, with this object as the receiver.
 * The response goes first to a CallbackAdapter built on the billing client and kind. Then, for the
 * first purchase in PURCHASED state, the billing result goes to a CallbackAdapter built on an
 * editor of the activity's userPrefs. Nothing happens when setup fails or when the service
 * disconnects.
 */
package app.requests;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import app.tasks.CallbackAdapter;
import money.manager.budget.flivion.MainActivity;

/**
 * MainActivity's billing connection. Once connected it re-reads the subscription purchases:
 * unacknowledged ones are acknowledged, and an active one sets "subscribed" again.
 */
public final class PendingRequest implements BillingClientStateListener, PurchasesResponseListener {
    public final MainActivity activity;
    public final BillingClient billingClient;
    public final int kind;
    public final boolean retried;

    public PendingRequest(MainActivity activity, BillingClient billingClient, int kind, boolean retried) {
        this.activity = activity;
        this.billingClient = billingClient;
        this.kind = kind;
        this.retried = retried;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any other response code ends the flow here, and no query is made.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), this);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        new CallbackAdapter(billingClient, kind).onQueryPurchasesResponse(billingResult, purchases);
        // An empty list runs no loop; the break stops at the first purchased entry, so at most one
        // editor is made.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                SharedPreferences.Editor editor = activity.userPrefs.edit();
                new CallbackAdapter(editor, kind).onAcknowledgePurchaseResponse(billingResult);
                break;
            }
        }
    }
}
