package app.tasks;

import app.callbacks.AuthTaskListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.EditProfileActivity;
import money.manager.budget.flivion.LoginActivity;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

/**
 * Implements several callback interfaces at once. Where a method has more than one body, kind
 * picks it, and owner is cast to the type that body expects.
 */
public final class CallbackAdapter implements ActivityResultCallback, PurchasesResponseListener, AcknowledgePurchaseResponseListener {
    // Selects which callback body runs for the shared owner object.
    public final int kind;
    public final Object owner;

    public CallbackAdapter(Object object, int commitContentSDK_int) {
        this.kind = commitContentSDK_int;
        this.owner = object;
    }

    /**
     * Kinds 4, 5 and 6 are named. Every other kind falls to default, which treats owner as a
     * ViewTransactionActivity.
     */
    @Override
    public void onActivityResult(Object result) {
        Object obj = this.owner;
        ActivityResult activityResult;
        int kind = this.kind;
        switch (kind) {
            default:
                activityResult = (ActivityResult) result;
                ViewTransactionActivity viewTransactionActivity1 = (ViewTransactionActivity) obj;
                viewTransactionActivity1.getClass();
                // -1 is Activity.RESULT_OK. Any other result code, or null data, leaves the screen
                // unchanged.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri selectedImageUri = intent.getData();
                        try {
                            viewTransactionActivity1.image = MediaStore.Images.Media.getBitmap(viewTransactionActivity1.getContentResolver(), selectedImageUri);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            viewTransactionActivity1.image.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                            viewTransactionActivity1.binding.photoImage.setImageBitmap(viewTransactionActivity1.image);
                            viewTransactionActivity1.binding.photoImage.setVisibility(View.VISIBLE);
                            viewTransactionActivity1.binding.addressIcon.setVisibility(View.GONE);
                            // The flag is set only after the bitmap has loaded and been shown. A
                            // failed load leaves it as it was.
                            viewTransactionActivity1.dateModel.changed = true;
                        } catch (IOException e) {
                            // getBitmap throws before the field is assigned, so an IOException
                            // keeps the previous image and the placeholder visibility.
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 4:
                activityResult = (ActivityResult) result;
                AddTransactionActivity addTransactionActivity1 = (AddTransactionActivity) obj;
                addTransactionActivity1.getClass();
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri selectedImageUri = intent.getData();
                        try {
                            addTransactionActivity1.selectedBitmap = MediaStore.Images.Media.getBitmap(addTransactionActivity1.getContentResolver(), selectedImageUri);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            addTransactionActivity1.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                            addTransactionActivity1.binding.avatar.setImageBitmap(addTransactionActivity1.selectedBitmap);
                            addTransactionActivity1.binding.avatar.setVisibility(View.VISIBLE);
                            addTransactionActivity1.binding.iconFifth.setVisibility(View.GONE);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 5:
                activityResult = (ActivityResult) result;
                EditProfileActivity editProfileActivity1 = (EditProfileActivity) obj;
                editProfileActivity1.getClass();
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri uri = intent.getData();
                        try {
                            editProfileActivity1.selectedBitmap = MediaStore.Images.Media.getBitmap(editProfileActivity1.getContentResolver(), uri);
                            // The picked image is replaced in the field by its rescaled copy, so
                            // only the scaled bitmap is kept and shown.
                            int[] dimensions = EditProfileActivity.getScaledDimensions(editProfileActivity1.selectedBitmap);
                            editProfileActivity1.selectedBitmap = Bitmap.createScaledBitmap(editProfileActivity1.selectedBitmap, dimensions[0], dimensions[1], true);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            editProfileActivity1.selectedBitmap.compress(Bitmap.CompressFormat.PNG, 40, stream);
                            editProfileActivity1.binding.avatarImage.setImageBitmap(editProfileActivity1.selectedBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 6:
                activityResult = (ActivityResult) result;
                LoginActivity loginActivity1 = (LoginActivity) obj;
                loginActivity1.getClass();
                // A cancelled picker dismisses the progress dialog and shows a toast. An OK result
                // with a failed sign-in task goes to showLoginFailure instead.
                if (activityResult.getResultCode() == -1) {
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData());
                    if (task.isSuccessful()) {
                        try {
                            GoogleSignInAccount account = task.getResult(ApiException.class);
                            // Only the ID token is used; the access token argument is null.
                            AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                            loginActivity1.auth.signInWithCredential(credential).addOnCompleteListener(new AuthTaskListener(loginActivity1, 0));
                        } catch (ApiException e) {
                            e.printStackTrace();
                            loginActivity1.showLoginFailure();
                        }
                    } else {
                        loginActivity1.showLoginFailure();
                    }
                } else {
                    loginActivity1.progressDialog.dismiss();
                    Toast.makeText(loginActivity1.loginActivity, "Login Failed", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * An empty list does nothing.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        if (!list.isEmpty()) {
            Iterator it = (list).iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // A missing "acknowledged" key counts as acknowledged, so only an explicit false
                // triggers acknowledgement.
                if (!purchase.isAcknowledged()) {
                    String purchaseToken = purchase.getPurchaseToken();
                    if (purchaseToken == null) {
                        // A null token throws and stops processing of the remaining purchases in
                        // the list.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = result -> { };
                    ((BillingClient) owner).acknowledgePurchase(params, acknowledgePurchaseResponseListener);
                }
            }
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Response code 0 is the billing OK code. Any other code leaves the static flag and the
        // preferences untouched. apply() writes asynchronously.
        if (billingResult.getResponseCode() == 0) {
            MainActivity.subscribed = true;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) this.owner;
            editor.putBoolean("subscribed", true);
            editor.apply();
        }
    }
}
