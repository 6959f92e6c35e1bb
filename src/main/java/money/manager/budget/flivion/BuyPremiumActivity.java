package money.manager.budget.flivion;

import app.compat.CompatHolder;

import G0.b_2;
import G0.c_2;
import G0.e;
import G0.f;
import G0.o_2;
import G0.p_2;

import app.callbacks.BillingListener;
import app.callbacks.GenericClickListener;
import app.callbacks.MultiClickListener;

import app.binding.DialogButtonsBindingBase;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.concurrent.futures.a_2;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.internal.play_billing.zzbe;

import d.i_2;

import java.util.ArrayList;
import java.util.Objects;

import q2.d_2;
import q2.h_2;

/**
 * Premium purchase screen. It builds the billing client and launches the purchase flow for a
 * chosen offer.
 */
public class BuyPremiumActivity extends i_2 {
    public static final int DEFAULT_STATE = 0;
    public DialogButtonsBindingBase binding;
    public Dialog loadingDialog;
    public c_2 billingClient;

    /**
     * Starts the purchase for one product, using the offer at index tag in productDetails.h. That
     * offer's token replaces any token taken from a(). An empty token throws
     * IllegalArgumentException.
     */
    public final void launchPurchase(p_2 productDetails, int tag) {
        B.i_2 params = new B.i_2(5, false);
        params.b = productDetails;
        if (productDetails.a() != null) {
            Objects.requireNonNull(productDetails.a());
            String offerToken = productDetails.a().b;
            if (offerToken != null) {
                params.c = offerToken;
            }
        }
        Objects.requireNonNull(productDetails.h);
        String offerToken = ((o_2) productDetails.h.get(tag)).a;
        if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        params.c = offerToken;
        zzbe.zzc((p_2) params.b, "ProductDetails is required for constructing ProductDetailsParams.");
        if (((p_2) params.b).h != null) {
            zzbe.zzc((String) params.c, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        Object[] productParams = {new e(params)};
        // The bound of 1 matches the single-element array above.
        for (int index = 0; index < 1; index++) {
            if (productParams[index] == null) {
                throw new NullPointerException(a_2.h(index, "at index "));
            }
        }
        h_2 productParamsList = d_2.k(1, productParams);
        B.i_2 builder = new B.i_2(4, false);
        f updateParams = new f(0);
        updateParams.a = true;
        builder.c = updateParams;
        builder.b = new ArrayList<>(productParamsList);
        G0.h_2 billingFlowParams = builder.b();
        billingClient.c(this, billingFlowParams);
    }

    public final void showPremiumDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.item_premium_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do not close the dialog.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.dismiss_background).setOnClickListener(new GenericClickListener(1, this, dialog));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_buttons_1);

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.progress_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = loadingDialog.findViewById(R.id.textView);
        textView.setText("Please wait...");
        binding.buttonContainer.setOnClickListener(new MultiClickListener(this, 0));

        // The listener and settings must be set on the builder before a() builds the client.
        b_2 builder = new b_2(BuyPremiumActivity.this);
        builder.b = new f();
        builder.c = new BillingListener(this, 0);

        billingClient = builder.a();
        billingClient.f(new CompatHolder(this, 2));
    }

}
