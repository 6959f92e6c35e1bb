/*
 * Shows the premium purchase screen and manages a Play Billing client created in onCreate, whose
 * purchase updates go to BillingListener and whose connection events go to CompatHolder.
 * launchPurchase starts a subscription purchase for a chosen offer and needs the client to be
 * connected first. showPremiumDialog shows a modal dialog, and loadingDialog is prepared in
 * onCreate but not shown there.
 */
package money.manager.budget.flivion;

import app.compat.CompatHolder;

import app.callbacks.BillingListener;
import app.callbacks.GenericClickListener;
import app.callbacks.MultiClickListener;

import app.binding.DialogButtonsBindingBase;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;

import app.base.BaseActivity;

import java.util.Collections;

public class BuyPremiumActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public DialogButtonsBindingBase binding;
    public Dialog loadingDialog;
    public BillingClient billingClient;

    /**
     * Starts the purchase for one product, using the subscription offer at index tag of its
     * offer list.
     */
    public final void launchPurchase(ProductDetails productDetails, int tag) {
        // getSubscriptionOfferDetails is null for products that are not subscriptions, and a tag
        // outside the offer list throws IndexOutOfBoundsException.
        String offerToken = productDetails.getSubscriptionOfferDetails().get(tag).getOfferToken();
        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build();
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams))
                .build();
        // The outcome is not returned here; it reaches the listener set on the client's builder.
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    public final void showPremiumDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.item_premium_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancelling off, back presses and outside taps leave the dialog open, and the
        // dismiss_background listener is the only handler wired here.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.dismiss_background).setOnClickListener(new GenericClickListener(1, this, dialog));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_premium);

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.progress_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = loadingDialog.findViewById(R.id.loading_text);
        textView.setText("Please wait...");
        binding.dialogBtns.setOnClickListener(new MultiClickListener(this, 0));

        // The listener and settings must be set on the builder before build() makes the client.
        billingClient = BillingClient.newBuilder(BuyPremiumActivity.this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(new BillingListener(this, 0))
                .build();
        // Connecting is asynchronous, so the client cannot launch purchases until the callback
        // reports it ready. The builder above also enables pending one-time purchases, which can
        // arrive before payment completes.
        billingClient.startConnection(new CompatHolder(this, 2));
    }

}
