/*
 * Serves both as a TabLayoutMediator tab configurer and as a billing purchases listener. kind is
 * stored but neither callback reads it, so every instance labels tabs alike and ignores purchase
 * updates.
 */
package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import money.manager.budget.flivion.R;

/**
 * Kind 4 names the four main tabs; kind 2 is MainActivity's purchases listener, which has no flow
 * of its own to follow.
 */
public final class IndexedCallback implements TabLayoutMediator.TabConfigurationStrategy, PurchasesUpdatedListener {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions 0, 1 and 2 get their own text and icon. Every other position, including any
        // beyond 3 or negative, gets Settings, so extra tabs would all read Settings.
        switch (position) {
            case 0:
                tab.setText("Transactions");
                tab.setIcon(R.drawable.ic_tab_transactions);
                break;
            case 1:
                tab.setText("Statistics");
                tab.setIcon(R.drawable.ic_tab_statistics);
                break;
            case 2:
                tab.setText("Budget");
                tab.setIcon(R.drawable.ic_tab_budget);
                break;
            default:
                tab.setText("Settings");
                tab.setIcon(R.drawable.ic_tab_settings);
                break;
        }
    }

    /**
     * Empty. The billing result and the purchase list are dropped whatever the response code, and
     * no purchase is acknowledged here.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
