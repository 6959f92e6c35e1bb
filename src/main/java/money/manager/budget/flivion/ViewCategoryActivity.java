/*
 * Shows the totals of one category, or of one sub-category when opened with fromSub, over a date
 * range. The header is filled from Intent extras, and loading the list is handed to a
 * DetailController that has this activity as its context and target. onCreate clears the shared
 * MainActivity.refreshAccounts flag. If the flag is set again while this screen is paused,
 * onResume empties the list and asks the same controller to reload with the stored range and
 * category.
 */
package money.manager.budget.flivion;

import app.callbacks.GenericClickListener;

import app.account.DetailController;

import app.binding.ListItemBindingBase;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.budget.storage.BudgetDatabase;

import androidx.core.content.ContextCompat;

import app.base.BaseActivity;

public class ViewCategoryActivity extends BaseActivity {

	public static final int NO_ID = 0;
	public int categoryId, subCategoryId, startDate, endDate;
	public DetailController loader;
	public ListItemBindingBase binding;
	public String type;
	public boolean fromSubCategory = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_view_category);

		// Clearing the flag here means onResume reloads only when the flag was raised after this
		// screen was created.
		MainActivity.refreshAccounts = false;
		
		startDate = getIntent().getIntExtra("startDate", 0);
		// When the extras are missing, the range is 0 to 999999, and onResume passes it to
		// loadDetails unchanged.
		endDate = getIntent().getIntExtra("endDate", 999999);
		categoryId = getIntent().getIntExtra("categoryID", 0);
		binding.subtitleText.setText(getIntent().getStringExtra("name"));
		binding.footerText.setText(getIntent().getStringExtra("time"));
		binding.avatarImage.setImageDrawable(new ColorDrawable(getIntent().getIntExtra("color", ContextCompat.getColor(this, R.color.expenseColor))));
		binding.badgeImage.setImageResource(getIntent().getIntExtra("icon", 2131230927));
		binding.titleText.setText(getIntent().getStringExtra("amount"));

		binding.itemList.setLayoutManager(new LinearLayoutManager(this));
		
		type = getIntent().getStringExtra("type");
		fromSubCategory = getIntent().getBooleanExtra("fromSub", false);

		// In sub-category mode the subtitle is overwritten with the sub-category name, and the
		// category name moves to the count text in the now visible header.
		if (fromSubCategory) {
			binding.sublayoutHeader.setVisibility(View.VISIBLE);
			binding.subtitleText.setText(getIntent().getStringExtra("SubCategoryName"));
			binding.countText.setText(getIntent().getStringExtra("name"));
			subCategoryId = getIntent().getIntExtra("SubCatID", NO_ID);
		}

		// type has no default, so the Intent must carry a "type" extra. Only "income" changes the
		// title colour and label; other values keep the layout's defaults.
		if (type.equals("income")) {
			binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.incomeColor));
			binding.nameText.setText("Net Income");
		}

		binding.backButton.setOnClickListener(new GenericClickListener(3, this, this));
		
		DetailController controller = new DetailController();
		controller.context = this;
		controller.target = this;
		controller.database = new BudgetDatabase(this);
		// The controller is kept in loader so that onResume can call loadDetails again on the same
		// instance.
		loader = controller;
		loader.start();
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (MainActivity.refreshAccounts) {
			MainActivity.refreshAccounts = false;
			// Detaching the adapter drops the old rows before loadDetails runs.
			binding.itemList.setAdapter(null);			
			if (loader != null) {
				loader.loadDetails(startDate, endDate, categoryId);
			} 
		}
	}
}
