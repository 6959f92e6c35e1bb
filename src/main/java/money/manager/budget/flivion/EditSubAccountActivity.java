/*
 * Shows the sub-accounts of one parent account, whose id, name and icon arrive as intent extras. A
 * SubItemLoader in mode 0 is given the context, this activity, a color and a new BudgetDatabase
 * before start() is called.
 */
package money.manager.budget.flivion;

import androidx.core.content.ContextCompat;

import app.account.SubItemLoader;
import app.binding.FeedBindingBase;
import app.budget.storage.BudgetDatabase;
import app.callbacks.MultiClickListener;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

public class EditSubAccountActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    public FeedBindingBase binding;
    public EditSubAccountActivity activity;
    public int accountId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_sub_account);
        activity = EditSubAccountActivity.this;
        binding.backButton.setOnClickListener(new MultiClickListener(this, 1));
        // Get parent account id
        accountId = getIntent().getIntExtra("accID", DEFAULT_ID);
        // Setup views
        binding.headerTitle.setText(getIntent().getStringExtra("accountName"));
        // Without an "icon" extra, the integer resource id 2131230927 is shown instead.
        binding.iconImage.setImageResource(getIntent().getIntExtra("icon", 2131230927));
        // Setup recycler view
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The color comes from a fixed color resource id, with no type check as on the
        // sub-category screen, and is handed to the loader below.
        int color = ContextCompat.getColor(activity, 2131100460);
        // Mode 0 loads sub-accounts
        SubItemLoader subItemLoader = new SubItemLoader(0);
        subItemLoader.context = activity;
        subItemLoader.activity = this;
        subItemLoader.color = color;
        subItemLoader.dbHelper = new BudgetDatabase(activity);
        subItemLoader.start();
        // Listeners
        binding.fab.setOnClickListener(new MultiClickListener(subItemLoader, 2));
    }
}
