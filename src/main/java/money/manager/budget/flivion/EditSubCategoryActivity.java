/*
 * Shows the sub-categories of one parent category. Like the sub-account screen, it reads the
 * parent id, name and icon from intent extras and starts a SubItemLoader. Here the loader runs in
 * mode 1, with its color chosen from the "type" extra.
 */
package money.manager.budget.flivion;

import androidx.core.content.ContextCompat;

import app.account.SubItemLoader;
import app.binding.ProfileFeedBindingBase;
import app.budget.storage.BudgetDatabase;
import app.callbacks.MultiClickListener;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

public class EditSubCategoryActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    public ProfileFeedBindingBase binding;
    public EditSubCategoryActivity activity;
    public int categoryId, color;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_sub_category);
        activity = EditSubCategoryActivity.this;
        binding.backButton.setOnClickListener(new MultiClickListener(this, 3));
        // Get parent category id
        categoryId = getIntent().getIntExtra("catID", DEFAULT_ID);
        // Setup views
        binding.titleText.setText(getIntent().getStringExtra("categoryName"));
        // When no "icon" extra is given, this falls back to the same resource id the sub-account
        // screen uses.
        binding.badgeImage.setImageResource(getIntent().getIntExtra("icon", 2131230927));
        // Setup recycler view
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Prepare data
        color = ContextCompat.getColor(activity, R.color.expenseColor);
        // The "type" extra is required, because a missing value makes equals throw
        // NullPointerException. For "income", the avatar image becomes a plain color drawable and
        // the fab is tinted. Other types keep the layout's own avatar and tint.
        if (getIntent().getStringExtra("type").equals("income")) {
            color = ContextCompat.getColor(activity, R.color.incomeColor);
            binding.avatarImage.setImageDrawable(new ColorDrawable(color));
            binding.fab.setBackgroundTintList(ColorStateList.valueOf(color));
        }
        // Mode 1 loads sub-categories
        SubItemLoader subItemLoader = new SubItemLoader(1);
        subItemLoader.context = activity;
        subItemLoader.activity = this;
        // This is assigned after the type check, so the loader receives the income color when it
        // applies. Moving it above the check would always give the loader the expense color.
        subItemLoader.color = color;
        subItemLoader.dbHelper = new BudgetDatabase(activity);
        subItemLoader.start();
        // Listeners
        binding.fab.setOnClickListener(new MultiClickListener(subItemLoader, 4));
    }
}
