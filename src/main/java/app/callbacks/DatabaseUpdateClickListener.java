package app.callbacks;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.zzbe;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import app.settings.PickerTask;
import billing.BillingFlowBuilder;
import billing.BillingProduct;
import billing.ProductParamsWrapper;
import billing.PurchaseFlowParams;
import budget.ui.list.BudgetSummaryAdapter;
import collections.FixedArrayList;
import collections.FixedList;
import model.SubItem;
import money.manager.budget.flivion.BuyPremiumActivity;
import requests.PendingRequest;

public final class DatabaseUpdateClickListener implements View.OnClickListener {

	public final Object context;
	public final Object arrayList;
	public final int item_position;
	public final int type;

	public DatabaseUpdateClickListener(Object context, int item_position, int type, Object arrayList) {
		this.type = type;
		this.context = context;
		this.arrayList = arrayList;
		this.item_position = item_position;
	}

	@Override
	public final void onClick(View v) {
		switch (type) {

			case 0:
				BuyPremiumActivity activity = (BuyPremiumActivity) context;

				activity.loadingDialog.show();

				if (FirebaseAuth.getInstance().getCurrentUser() == null) {
					Toast.makeText(activity, "Please login to PNL app before purchase the premium version!", Toast.LENGTH_LONG).show();
					activity.finish();
				} else {
					BillingProduct details = (BillingProduct) ((List) arrayList).get(item_position);

					PendingRequest request = new PendingRequest(5, false);

					request.primary = details;

					if (details.getOneTimeOffer() != null) {
						details.getOneTimeOffer().getClass();
						String offerToken = details.getOneTimeOffer().offerToken;
						if (offerToken != null) {
							request.secondary = offerToken;
						}
					}

					zzbe.zzc((BillingProduct) request.primary, "ProductDetails is required for constructing ProductDetailsParams.");

					if (((BillingProduct) request.primary).subscriptionOffers != null) {
						zzbe.zzc((String) request.secondary, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
					}

					Object[] productDetailsParams = {new ProductParamsWrapper(request)};

					// every element has to be non-null before the list is built
					for (int i = 0; i < 1; i++) {
						if (productDetailsParams[i] == null) {
							throw new NullPointerException(androidx.concurrent.futures.a_2.h(i, "at index "));
						}
					}

					FixedArrayList paramsList = FixedList.fromArray(1, productDetailsParams);

					PendingRequest newRequest = new PendingRequest(4, false);

					BillingFlowBuilder builder = new BillingFlowBuilder(0);

					builder.enabled = true;
					newRequest.secondary = builder;
					newRequest.primary = new ArrayList(paramsList);
					PurchaseFlowParams finalParams = newRequest.build();

					activity.billingClient.launchPurchaseFlow(activity, finalParams);
				}

				break;

			case 1: {
				BudgetSummaryAdapter summaryAdapter = (BudgetSummaryAdapter) context;

				Dialog dialog = (Dialog) arrayList;

				dialog.dismiss();

				int id = ((SubItem) summaryAdapter.items.get(item_position)).id;
				String accountName = ((SubItem) summaryAdapter.items.get(item_position)).name;
				int iconPosition = ((SubItem) summaryAdapter.items.get(item_position)).iconPosition;

				SQLiteOpenHelper helper = summaryAdapter.listener.dbHelper;

				ContentValues values = new ContentValues();
				values.put("accountName", accountName);
				values.put("iconPosition", iconPosition);
				values.put("monthlyBudget", 0.0);
				values.put("dailyBudget", 0.0);

				SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
				sqLiteDatabase.update("Accounts", values, "accountID =?", new String[]{String.valueOf(id)});
				sqLiteDatabase.close();

				(new Handler()).post(new PickerTask(summaryAdapter.listener, 1));
				break;
			}

			default:
				BudgetSummaryAdapter summaryAdapter = (BudgetSummaryAdapter) context;

				Dialog dialog = (Dialog) arrayList;

				dialog.dismiss();

				int id = ((SubItem) summaryAdapter.items.get(item_position)).id;
				String accountName = ((SubItem) summaryAdapter.items.get(item_position)).name;
				int iconPosition = ((SubItem) summaryAdapter.items.get(item_position)).iconPosition;

				SQLiteOpenHelper helper = summaryAdapter.listener.dbHelper;

				ContentValues values = new ContentValues();
				values.put("categoryName", accountName);
				values.put("iconPosition", iconPosition);
				values.put("monthlyBudget", 0.0);
				values.put("dailyBudget", 0.0);

				SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
				sqLiteDatabase.update("Categories", values, "categoryID =?", new String[]{String.valueOf(id)});
				sqLiteDatabase.close();

				(new Handler()).post(new PickerTask(summaryAdapter.listener, 1));

				break;
		}
	}
}
