/*
 * Bundles three background bodies behind one Runnable, selected by kind. Kind 0 drives one
 * delivery attempt for a transport context: it runs the store clean-up, then reschedules when
 * there is no connected network or uploads otherwise, and always runs the completion callback.
 * Kind 1 fills the premium-purchase buttons with the prices of subscription offers, and any other
 * kind hands its arguments to SQLiteDocumentOverlayCache.a. The meaning of owner, payload, attempt
 * and extra depends on kind.
 */
package app.tasks;

import app.callbacks.PurchaseClickListener;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.billingclient.api.ProductDetails;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import money.manager.budget.flivion.BuyPremiumActivity;

public final class TaskRunner implements Runnable {
    // Selects which of the bundled task bodies run() executes.
    public final int kind;
    /**
     * Kind 0 expects a SendContext, kind 1 a BuyPremiumActivity, and other kinds a
     * SQLiteDocumentOverlayCache.
     */
    public final Object owner;
    /**
     * A TransportContext for kind 0, the list of subscription offers for kind 1, and a byte array
     * for other kinds.
     */
    public final Object payload;
    /**
     * The current delivery attempt for kind 0; kind 1 and other kinds forward it unchanged to the
     * listener or cache call.
     */
    public final int attempt;
    /**
     * The completion Runnable for kind 0, an ArrayList passed to each PurchaseClickListener for
     * kind 1, and a Map for other kinds.
     */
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
        switch (kind) {
            case 0:
                TransportContext transportContext = (TransportContext) this.payload;
                Runnable onDone = (Runnable) this.extra;
                SendContext sendContext = (SendContext) this.owner;
                SynchronizationGuard guard = sendContext.guard;
                // The finally block runs onDone on every path: the break, the catch,
                // or any other exception. The completion callback therefore always fires exactly
                // once.
                try {
                    EventStore store = sendContext.eventStore;
                    Objects.requireNonNull(store);
                    // The store clean-up, CallbackAdapter kind 1, runs first, before the network
                    // check decides between retrying and uploading.
                    CallbackAdapter cleanUp = new CallbackAdapter(store, 1);
                    guard.runCriticalSection(cleanUp);
                    NetworkInfo networkInfo = ((ConnectivityManager) sendContext.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // A null network info or a disconnected network defers the work by scheduling
                    // the next attempt instead of uploading.
                    if (!(networkInfo != null && networkInfo.isConnected())) {
                        RescheduleAction retry = new RescheduleAction(sendContext, transportContext, attempt);
                        guard.runCriticalSection(retry);
                    } else {
                        sendContext.upload(transportContext, attempt);
                    }
                    break;
                } catch (SynchronizationException e) {
                    // Any SynchronizationException reschedules the context with attempt plus one, e.g. attempt 2
                    // becomes 3.
                    sendContext.workScheduler.schedule(transportContext, attempt + 1, false);
                } finally {
                    onDone.run();
                }
                break;
            case 1:
                BuyPremiumActivity buyPremiumActivity = (BuyPremiumActivity) this.owner;
                List offers = (List) this.payload;
                for (int offerIndex = 0; offerIndex < offers.size(); offerIndex++) {
                    // Each offer is classified by the billing period of its first pricing phase:
                    // P1M fills retryButton, P3M fills closeButton, and any other period fills
                    // cancelButton.
                    if (((ProductDetails.SubscriptionOfferDetails) offers.get(offerIndex)).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod().equals("P1M")) {
                        buyPremiumActivity.binding.retryButton.setText(((ProductDetails.SubscriptionOfferDetails) offers.get(offerIndex)).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                        // Each listener carries the offer index and a distinct kind, 2, 0 or 1 per
                        // button; if two offers share a period, the later one overwrites the
                        // earlier text and listener.
                        buyPremiumActivity.binding.retryButton.setOnClickListener(new PurchaseClickListener(buyPremiumActivity, (ArrayList) this.extra, attempt, offerIndex, 2));
                    } else if (((ProductDetails.SubscriptionOfferDetails) offers.get(offerIndex)).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod().equals("P3M")) {
                        buyPremiumActivity.binding.closeButton.setText(((ProductDetails.SubscriptionOfferDetails) offers.get(offerIndex)).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                        buyPremiumActivity.binding.closeButton.setOnClickListener(new PurchaseClickListener(buyPremiumActivity, (ArrayList) this.extra, attempt, offerIndex, 0));
                    } else {
                        buyPremiumActivity.binding.cancelButton.setText(((ProductDetails.SubscriptionOfferDetails) offers.get(offerIndex)).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                        buyPremiumActivity.binding.cancelButton.setOnClickListener(new PurchaseClickListener(buyPremiumActivity, (ArrayList) this.extra, attempt, offerIndex, 1));
                    }
                }
                break;
            default:
                Map map = (Map) this.extra;
                SQLiteDocumentOverlayCache.a((SQLiteDocumentOverlayCache) this.owner, (byte[]) this.payload, attempt, map);
                break;
        }
    }

    /**
     * Fixes kind at 1, so run always takes the subscription-offer branch for this owner.
     */
    public TaskRunner(BuyPremiumActivity owner, List payload, ArrayList extra, int attempt) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.attempt = attempt;
    }
}
