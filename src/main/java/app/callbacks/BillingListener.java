/*
 * Receives Play Billing callbacks for the premium screen. When a purchase update has an OK result,
 * each purchase is acknowledged through PurchaseAcknowledger. Any other result closes the loading
 * dialog while the activity is alive and re-enables the dialog buttons. A product-details response
 * is searched for one product ID chosen by type, and the match is handed to a runnable posted on
 * the main looper, which fills in the UI.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import app.tasks.PurchaseAcknowledger;
import app.tasks.TaskRunner;
import money.manager.budget.flivion.BuyPremiumActivity;

public final class BillingListener implements PurchasesUpdatedListener, ProductDetailsResponseListener {

	/**
	 * Chooses which product a details response is searched for: 1 means the subscription, and any
	 * other value means the lifetime product.
	 */
	public final int type;
	public final BuyPremiumActivity activity;

	public BillingListener(BuyPremiumActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public void onPurchasesUpdated(BillingResult result, List purchases) {
		int responseCode = result.getResponseCode();
		// Code 0 is BillingResponseCode.OK. The purchases list is still null-checked before it is
		// iterated.
		if (responseCode == 0 && purchases != null) {
			for (Purchase purchase : (List<Purchase>) purchases) {
				AcknowledgePurchaseParams request = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
				activity.billingClient.acknowledgePurchase(request, new PurchaseAcknowledger(3, activity, purchase));
			}
		} else {
			// Code 1 is USER_CANCELED. Both this path and every other error close the dialog, and
			// only while the activity is neither finishing nor destroyed, so the dialog is touched
			// only while its window still exists.
			if (responseCode == 1) {
				if (!activity.isFinishing() && !activity.isDestroyed()) {
					Dialog loadingDialog = activity.loadingDialog;
					if (loadingDialog != null && loadingDialog.isShowing()) {
						activity.loadingDialog.dismiss();
					}
				}
			} else if (!activity.isFinishing() && !activity.isDestroyed()) {
				Dialog loadingDialog = activity.loadingDialog;
				if (loadingDialog != null && loadingDialog.isShowing()) {
					activity.loadingDialog.dismiss();
				}
			}
			activity.binding.dialogBtns.setEnabled(true);
		}
	}

	@Override
	public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
		// The list is copied so the runnables receive an ArrayList, which the three-argument
		// UiRunnable constructor takes.
		ArrayList productDetails = new ArrayList(productDetailsList);
		int i = 0;
		switch (type) {
			case 1:
				while (i < productDetails.size()) {
					if (!((ProductDetails) productDetails.get(i)).getProductId().equals("mybudget_subs")) {
						i++;
						continue;
					}
					List offers = ((ProductDetails) productDetails.get(i)).getSubscriptionOfferDetails();
					// the subscription screen needs exactly three offers
					if (offers != null && offers.size() == 3) {
						// UI work is posted to the main looper instead of running in this
						// callback.
						new Handler(Looper.getMainLooper()).post(new TaskRunner(activity, offers, productDetails, i));
					}
					// The search stops at the first matching ID, whether or not its offers passed
					// the size check.
					break;
				}
				break;

			default:
				for (; i < productDetails.size(); i++) {
					if (((ProductDetails) productDetails.get(i)).getProductId().equals("mybudget_lifetime")) {
						new Handler(Looper.getMainLooper()).post(new UiRunnable(activity, productDetails, i));
						break;
					}
				}
				break;
		}
	}
}
