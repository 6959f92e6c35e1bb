/*
 * Runs UI work on the main thread, selected by type. Type 0 puts the one-time offer price of the
 * product at position on the premium screen's OK button and sets that button to start the
 * purchase. Type 1 builds a bottom-sheet dialog for editing a category. In that case position is
 * the icon's drawable resource and data is the CategoryItem. The dialog is coloured for income or
 * expense before its title and save handlers are attached.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.account.CategorySaveListener;
import app.account.DataLoader;
import app.account.IconClickListener;
import app.model.CategoryItem;
import money.manager.budget.flivion.BuyPremiumActivity;
import money.manager.budget.flivion.EditCategoryActivity;
import money.manager.budget.flivion.R;

public final class UiRunnable implements Runnable {

	/**
	 * Holds a List of ProductDetails for type 0 and a CategoryItem for type 1.
	 */
	public final Object data;
	public final Object reference;
	/**
	 * An index into the product list for type 0, but a drawable resource ID passed to
	 * setImageResource for type 1.
	 */
	public final int position;
	public final int type;

	public UiRunnable(Object reference, int position, int type, Object data) {
		this.type = type;
		this.reference = reference;
		this.data = data;
		this.position = position;
	}

	@Override
	public final void run() {
		switch (type) {
			case 0:
				BuyPremiumActivity activity = (BuyPremiumActivity) reference;

				List productDetails = (List) data;

				ProductDetails.OneTimePurchaseOfferDetails details = ((ProductDetails) productDetails.get(position)).getOneTimePurchaseOfferDetails();
				// Throws NullPointerException when the product has no one-time offer, as is the
				// case for a subscription.
				Objects.requireNonNull(details);

				String formattedPrice = details.getFormattedPrice();

				activity.binding.okButton.setText(formattedPrice);

				// DatabaseUpdateClickListener type 0 performs the login check and launches billing
				// for this same product index.
				activity.binding.okButton.setOnClickListener(new DatabaseUpdateClickListener(activity, position, 0, (ArrayList) productDetails));
				break;

			case 1:
				DataLoader loader = (DataLoader) reference;
				Context context = loader.context;
				BottomSheetDialog dialog = new BottomSheetDialog(context);
				dialog.setContentView(2131558459);
				TextView titleView = (TextView) dialog.findViewById(2131361994);
				Button saveButton = (Button) dialog.findViewById(R.id.save_button);
				ImageView iconView = (ImageView) dialog.findViewById(2131362142);
				TextInputEditText nameInput = (TextInputEditText) dialog.findViewById(2131362267);
				TextInputEditText budgetInput = (TextInputEditText) dialog.findViewById(2131361929);
				iconView.setImageResource(position);
				int color = ContextCompat.getColor(context, R.color.expenseColor);
				// income categories use their own colour and hide one section of the dialog
				if (((EditCategoryActivity) loader.target).type.equals("income")) {
					color = ContextCompat.getColor(context, R.color.incomeColor);
					dialog.findViewById(2131361930).setVisibility(View.GONE);
					((CircleImageView) dialog.findViewById(2131362140)).setImageDrawable(new ColorDrawable(color));
					titleView.setTextColor(color);
					saveButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.incomeColor));
				}
				CategoryItem item = (CategoryItem) data;
				nameInput.setText(item.name);
				budgetInput.setText(String.valueOf(item.monthlyBudget));
				// The icon and save handlers share the loader and this item, so edits in the
				// dialog apply to the same CategoryItem.
				titleView.setOnClickListener(new IconClickListener(loader, item, iconView, color, 1));
				saveButton.setOnClickListener(new CategorySaveListener(loader, nameInput, saveButton, item, budgetInput, dialog, 1));
				dialog.show();
				break;
		}
	}

	/**
	 * Shortcut that always builds a type 0 runnable for the product list.
	 */
	public UiRunnable(BuyPremiumActivity reference, ArrayList data, int position) {
		this.type = 0;
		this.reference = reference;
		this.data = data;
		this.position = position;
	}
}
