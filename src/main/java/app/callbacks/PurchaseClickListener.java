/*
 * Click handler that starts a purchase of the product at position in items, with the stored
 * quantity, through BuyPremiumActivity.launchPurchase. Every type value leads to the same call.
 */
package app.callbacks;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import money.manager.budget.flivion.BuyPremiumActivity;

public final class PurchaseClickListener implements View.OnClickListener {

	public final BuyPremiumActivity activity;
	public final List items;
	public final int position;
	public final int quantity;
	public final int type;

	public PurchaseClickListener(BuyPremiumActivity activity, ArrayList items, int position, int quantity, int type) {
		this.type = type;
		this.activity = activity;
		this.items = items;
		this.position = position;
		this.quantity = quantity;
	}

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				// items must hold ProductDetails and position must be in range, or the cast or get
				// throws when clicked.
				activity.launchPurchase((ProductDetails) items.get(position), quantity);
				break;

			case 1:
				activity.launchPurchase((ProductDetails) items.get(position), quantity);
				break;

			default:
				activity.launchPurchase((ProductDetails) items.get(position), quantity);
				break;
		}
	}
}
