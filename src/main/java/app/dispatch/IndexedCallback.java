package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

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
        switch (position) {
            case 0:
                tab.setText("Transactions");
                tab.setIcon(android.R.drawable.ic_menu_agenda);
                break;
            case 1:
                tab.setText("Statistics");
                tab.setIcon(android.R.drawable.ic_menu_sort_by_size);
                break;
            case 2:
                tab.setText("Budget");
                tab.setIcon(android.R.drawable.ic_menu_today);
                break;
            default:
                tab.setText("Settings");
                tab.setIcon(android.R.drawable.ic_menu_preferences);
                break;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
