package app.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import app.tasks.PurchaseAcknowledger;
import app.tasks.TaskRunner;
import billing.BillingOutcome;
import billing.BillingProduct;
import billing.PurchasesListener;
import money.manager.budget.flivion.BuyPremiumActivity;
import purchases.PurchaseTokenRequest;

public final class BillingListener implements PurchasesListener {

	public final int type;
	public final BuyPremiumActivity activity;

	public BillingListener(BuyPremiumActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public void onPurchasesUpdated(BillingOutcome result, List purchases) {
		int responseCode = result.responseCode;
		if (responseCode == 0 && purchases != null) {
			for (Purchase purchase : (List<Purchase>) purchases) {
				String token = purchase.b();
				if (token == null) {
					throw new IllegalArgumentException("Purchase token must be set");
				}
				PurchaseTokenRequest request = new PurchaseTokenRequest(1);
				request.token = token;
				activity.billingClient.acknowledge(request, new PurchaseAcknowledger(3, activity, purchase));
			}
		} else {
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
			activity.binding.purchaseButton.setEnabled(true);
		}
	}

	public void handleProductList(ArrayList productDetails) {
		int i = 0;
		switch (type) {
			case 1:
				while (i < productDetails.size()) {
					if (!((BillingProduct) productDetails.get(i)).productId.equals("mybudget_subs")) {
						i++;
						continue;
					}
					ArrayList offers = ((BillingProduct) productDetails.get(i)).subscriptionOffers;
					// the subscription screen needs exactly three offers
					if (offers != null && offers.size() == 3) {
						new Handler(Looper.getMainLooper()).post(new TaskRunner(activity, offers, productDetails, i));
					}
					break;
				}
				break;

			default:
				for (; i < productDetails.size(); i++) {
					if (((BillingProduct) productDetails.get(i)).productId.equals("mybudget_lifetime")) {
						new Handler(Looper.getMainLooper()).post(new UiRunnable(activity, productDetails, i));
						break;
					}
				}
				break;
		}
	}
}
