/*
 * Shows the account-editing list. onCreate inflates the layout through data binding and gives the
 * list a vertical LinearLayoutManager. It wires the back and add buttons to
 * EditAccountClickListener with codes 0 and 1, and starts a DataLoader for this activity. Setting
 * the shared static flag MainActivity.refreshCategories triggers one list reload on the next
 * resume.
 */
package money.manager.budget.flivion;

import app.account.DataLoader;
import app.binding.ListScreenBindingBase;
import app.callbacks.EditAccountClickListener;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

public class EditAccountActivity extends BaseActivity {
    public ListScreenBindingBase binding;
    public EditAccountActivity activity;
    public DataLoader presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_account);
        activity = EditAccountActivity.this;
        // Cleared here so that a flag left set before this screen opened does not call loadList on
        // the first onResume.
        MainActivity.refreshCategories = false;
        // Setup RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Setup Listeners
        binding.backButton.setOnClickListener(new EditAccountClickListener(this, 0));
        // Load data
        presenter = new DataLoader(activity, this);
        presenter.start();
        binding.addButton.setOnClickListener(new EditAccountClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resetting the flag after loadList makes each setting of it cause exactly one reload.
        if (presenter != null && MainActivity.refreshCategories) {
            presenter.loadList();
            MainActivity.refreshCategories = false;
        }
    }

}
