package app.tasks;

import app.callbacks.PurchaseClickListener;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import money.manager.budget.flivion.BuyPremiumActivity;

/**
 * A Runnable whose body is chosen by kind. The owner, payload and extra fields are cast to the
 * types that body expects, so a kind paired with arguments of other types throws
 * ClassCastException in run().
 */
public final class TaskRunner implements Runnable {
    // Selects which of the bundled task bodies run() executes.
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final int attempt;
    public final Object extra;

    public TaskRunner(Object owner, Object payload, int attempt, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.attempt = attempt;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int ii = this.attempt;
        switch (kind) {
            case 0:
                u1.k_2 transportContext = (u1.k_2) this.payload;
                Runnable selfFetchSucceeded = (Runnable) this.extra;
                SendContext sendRequest = (SendContext) this.owner;
                C1.c_2 m = sendRequest.guard;
                // The finally block runs selfFetchSucceeded on every path: the break, the catch,
                // or any other exception. The completion callback therefore always fires exactly
                // once.
                try {
                    B1.d_2 store = sendRequest.eventStore;
                    Objects.requireNonNull(store);
                    CallbackAdapter sendRequest2 = new CallbackAdapter(store, 1);
                    ((B1.m) m).o(sendRequest2);
                    NetworkInfo pendingStoreEvent = ((ConnectivityManager) sendRequest.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // A null network info counts as offline. The retry is queued with the attempt
                    // unchanged here, because RescheduleAction adds one itself.
                    if (!(pendingStoreEvent != null && pendingStoreEvent.isConnected())) {
                        RescheduleAction retry = new RescheduleAction(sendRequest, transportContext, ii);
                        ((B1.m) m).o(retry);
                    } else {
                        sendRequest.upload(transportContext, ii);
                    }
                    break;
                } catch (C1.a_2 sendRequest3) {
                    // Any C1.a_2 reschedules the context with attempt plus one, e.g. attempt 2
                    // becomes 3.
                    sendRequest.workScheduler.a(transportContext, ii + 1, false);
                } finally {
                    selfFetchSucceeded.run();
                }
                break;
            case 1:
                BuyPremiumActivity buyPremiumActivity = (BuyPremiumActivity) this.owner;
                List finalProductDetailsList = (List) this.payload;
                // The button is chosen by the billing period of each product's first entry. That
                // period is an ISO 8601 duration: "P1M" is monthly, "P3M" is quarterly, and
                // anything else goes to the third button. An empty inner list throws. A later
                // product with the same period overwrites the earlier button text and listener.
                for (int k1 = 0; k1 < finalProductDetailsList.size(); k1++) {
                    if (((G0.m) ((G0.o_2) finalProductDetailsList.get(k1)).b.b.get(0)).b.equals("P1M")) {
                        buyPremiumActivity.binding.monthlyButton.setText(((G0.m) ((G0.o_2) finalProductDetailsList.get(k1)).b.b.get(0)).a);
                        buyPremiumActivity.binding.monthlyButton.setOnClickListener(new PurchaseClickListener(buyPremiumActivity, (ArrayList) this.extra, ii, k1, 2));
                    } else if (((G0.m) ((G0.o_2) finalProductDetailsList.get(k1)).b.b.get(0)).b.equals("P3M")) {
                        buyPremiumActivity.binding.quarterlyButton.setText(((G0.m) ((G0.o_2) finalProductDetailsList.get(k1)).b.b.get(0)).a);
                        buyPremiumActivity.binding.quarterlyButton.setOnClickListener(new PurchaseClickListener(buyPremiumActivity, (ArrayList) this.extra, ii, k1, 0));
                    } else {
                        buyPremiumActivity.binding.otherPlanButton.setText(((G0.m) ((G0.o_2) finalProductDetailsList.get(k1)).b.b.get(0)).a);
                        buyPremiumActivity.binding.otherPlanButton.setOnClickListener(new PurchaseClickListener(buyPremiumActivity, (ArrayList) this.extra, ii, k1, 1));
                    }
                }
                break;
            // Any kind other than 0 or 1 lands here.
            default:
                Map map = (Map) this.extra;
                SQLiteDocumentOverlayCache.a((SQLiteDocumentOverlayCache) this.owner, (byte[]) this.payload, ii, map);
                break;
        }
    }

    /**
     * Shortcut constructor that fixes kind to 1, the purchase-screen body.
     */
    public TaskRunner(BuyPremiumActivity owner, ArrayList payload, ArrayList extra, int attempt) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.attempt = attempt;
    }
}
