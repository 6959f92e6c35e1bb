/*
 * Shows the category-editing list for the kind named by the "type" intent extra. It follows the
 * same DataLoader start and refresh-on-resume pattern as the account screen, with
 * EditCategoryClickListener codes 0 for back and 1 for add.
 */
package money.manager.budget.flivion;

import androidx.core.content.ContextCompat;

import app.account.DataLoader;
import app.binding.ListRefreshBindingBase;
import app.callbacks.EditCategoryClickListener;

import android.content.res.ColorStateList;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

public class EditCategoryActivity extends BaseActivity {
    public ListRefreshBindingBase binding;
    public EditCategoryActivity activity;
    public String type;
    public int color;
    public DataLoader presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_category);
        activity = this;
        MainActivity.refreshCategories = false;
        // The "type" extra must be present. A missing extra leaves type null, and the equals call
        // below then throws NullPointerException.
        type = getIntent().getStringExtra("type");
        // Setup RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Setup Views
        color = ContextCompat.getColor(activity, R.color.expenseColor);
        // The expense color is the default. Only the exact string "income" switches the color,
        // retitles the screen and tints the add button; any other value keeps the layout's own
        // title and button tint.
        if (type.equals("income")) {
            binding.titleText.setText("Income Categories");
            color = ContextCompat.getColor(activity, R.color.incomeColor);
            binding.addButton.setBackgroundTintList(ColorStateList.valueOf(color));
        }
        // Setup Listeners
        binding.backButton.setOnClickListener(new EditCategoryClickListener(this, 0));
        // Load data
        presenter = new DataLoader(activity, this);
        presenter.start();
        binding.addButton.setOnClickListener(new EditCategoryClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is the same one-shot reload as the account screen: the flag is cleared after each
        // loadList.
        if (presenter != null && MainActivity.refreshCategories) {
            presenter.loadList();
            MainActivity.refreshCategories = false;
        }
    }
}
