/*
 * Click handler whose behaviour depends on type. Type 0 starts a Play Billing purchase for the
 * product at item_position, but only when a Firebase user is signed in. Any other type dismisses a
 * dialog and resets the monthly and daily budgets to zero in SQLite. Type 1 resets the account at
 * item_position in the summary adapter, and other types reset the category there. A PickerTask is
 * then posted to refresh the view. The context and arrayList fields are untyped and are cast in
 * each branch.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Collections;
import java.util.List;

import app.settings.PickerTask;
import budget.ui.list.BudgetSummaryAdapter;
import app.model.SubItem;
import money.manager.budget.flivion.BuyPremiumActivity;

public final class DatabaseUpdateClickListener implements View.OnClickListener {

	/**
	 * Holds a BuyPremiumActivity for type 0 and a BudgetSummaryAdapter for every other type.
	 */
	public final Object context;
	/**
	 * Holds a List of ProductDetails for type 0, and the Dialog to dismiss for other types.
	 */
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

				// The dialog is shown before the login check. When no user is signed in, the
				// activity finishes instead of launching billing.
				activity.loadingDialog.show();

				if (FirebaseAuth.getInstance().getCurrentUser() == null) {
					Toast.makeText(activity, "Please login to PNL app before purchase the premium version!", Toast.LENGTH_LONG).show();
					activity.finish();
				} else {
					ProductDetails details = (ProductDetails) ((List) arrayList).get(item_position);

					// The billing flow takes a list, and a single ProductDetailsParams entry buys
					// one product.
					List productDetailsParams = Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build());

					BillingFlowParams finalParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParams).build();

					activity.billingClient.launchBillingFlow(activity, finalParams);
				}

				break;

			case 1: {
				BudgetSummaryAdapter summaryAdapter = (BudgetSummaryAdapter) context;

				Dialog dialog = (Dialog) arrayList;

				dialog.dismiss();

				// The row is written with its current name and icon, so only the two budget
				// columns change to 0.0.
				int id = ((SubItem) summaryAdapter.items.get(item_position)).id;
				String accountName = ((SubItem) summaryAdapter.items.get(item_position)).name;
				int iconPosition = ((SubItem) summaryAdapter.items.get(item_position)).iconPosition;

				SQLiteOpenHelper helper = summaryAdapter.listener.database;

				ContentValues values = new ContentValues();
				values.put("accountName", accountName);
				values.put("iconPosition", iconPosition);
				values.put("monthlyBudget", 0.0);
				values.put("dailyBudget", 0.0);

				SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
				// The row is matched by accountID, with the id bound as a string selection
				// argument.
				sqLiteDatabase.update("Accounts", values, "accountID =?", new String[]{String.valueOf(id)});
				// The database is closed right after the single update, before the refresh task is
				// posted.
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

				SQLiteOpenHelper helper = summaryAdapter.listener.database;

				ContentValues values = new ContentValues();
				values.put("categoryName", accountName);
				values.put("iconPosition", iconPosition);
				values.put("monthlyBudget", 0.0);
				values.put("dailyBudget", 0.0);

				SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
				// This is the same budget reset as the account branch, applied to the Categories
				// table and keyed by categoryID.
				sqLiteDatabase.update("Categories", values, "categoryID =?", new String[]{String.valueOf(id)});
				sqLiteDatabase.close();

				(new Handler()).post(new PickerTask(summaryAdapter.listener, 1));

				break;
		}
	}
}
