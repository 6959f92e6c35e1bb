/*
 * Shows one account or sub-account chosen by the launching Intent, loading its details through a
 * DetailController for an id and a date range taken from the extras. When another screen sets
 * MainActivity.refreshAccounts, onResume clears the list and asks the controller to load again.
 */
package money.manager.budget.flivion;

import app.callbacks.MultiClickListener;

import app.account.DetailController;

import app.binding.DetailBindingBase;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

public class ViewAccountActivity extends BaseActivity {

    public ViewAccountActivity accountActivity;
    public DetailBindingBase binding;
    public int accountId;
    public int startDate;
    public int endDate;
    public boolean fromSubAccount;
    public DetailController dataLoader;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_account);
        accountActivity = this;
        // Cleared at creation so the onResume that follows does not reload unless something sets
        // the flag again.
        MainActivity.refreshAccounts = false;
        fromSubAccount = getIntent().getBooleanExtra("fromSub", false);
        // A sub-account uses SubAccID and shows the parent name in the info panel; otherwise the
        // id comes from the id extra and the panel is left as the layout has it.
        if (fromSubAccount) {
            accountId = getIntent().getIntExtra("SubAccID", 0);
            binding.infoPanel.setVisibility(View.VISIBLE);
            binding.infoValue.setText(getIntent().getStringExtra("accountName"));
            binding.subtitleText.setText(getIntent().getStringExtra("SubAccountName"));
        } else {
            accountId = getIntent().getIntExtra("id", 0);
            binding.subtitleText.setText(getIntent().getStringExtra("accountName"));
        }
        binding.badgeImage.setImageResource(getIntent().getIntExtra("icon", 2131230927));
        binding.descriptionText.setText(getIntent().getStringExtra("time"));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        startDate = getIntent().getIntExtra("startDate", 0);
        // Missing extras give 0 to 999999, which spans every value of up to six digits.
        endDate = getIntent().getIntExtra("endDate", 999999);
        binding.backButton.setOnClickListener(new MultiClickListener(this, 5));
        dataLoader = new DetailController(this, this);
        dataLoader.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (MainActivity.refreshAccounts) {
            MainActivity.refreshAccounts = false;
            // The adapter is dropped before reloading so the old rows aren't shown, and dataLoader
            // is null-checked before use.
            binding.recyclerView.setAdapter(null);
            if (dataLoader != null) {
                dataLoader.loadDetails(accountId, startDate, endDate);
            }
        }
    }
}
