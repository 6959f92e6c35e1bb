/*
 * Routes many unrelated callbacks through one class, where the kind number and the type of the
 * owner object decide which body runs. Activity results load a picked image into a transaction or
 * profile screen, or finish a Google sign-in. Critical sections read, clean or clear the event and
 * dropped-event tables, or reschedule every transport context that still holds events, and billing
 * callbacks acknowledge purchases and persist the subscribed flag. The remaining methods forward
 * an input-method content commit to a view, and pass providers, tokens and tasks on to Firebase
 * helpers. Each kind must be paired with an owner of the matching type, or the cast in that branch
 * throws ClassCastException.
 */
package app.tasks;

import app.callbacks.AuthTaskListener;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.inject.Provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.EditProfileActivity;
import money.manager.budget.flivion.LoginActivity;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

public final class CallbackAdapter implements SynchronizationGuard.CriticalSection, ActivityResultCallback, PurchasesResponseListener, AcknowledgePurchaseResponseListener {
    // Selects which callback body runs for the shared owner object.
    public final int kind;
    /**
     * Its runtime type depends on kind and on which method is called, e.g. a BillingClient for
     * onQueryPurchasesResponse but a SharedPreferences.Editor for onAcknowledgePurchaseResponse.
     */
    public final Object owner;

    public CallbackAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult;
        switch (kind) {
            // Every kind other than 4, 5 and 6 lands here, so the owner must then be a
            // ViewTransactionActivity.
            default:
                activityResult = (ActivityResult) result;
                ViewTransactionActivity viewTransactionActivity = (ViewTransactionActivity) owner;
                viewTransactionActivity.getClass();
                // Result code -1 is Activity.RESULT_OK; a cancelled picker or a result without
                // data leaves the screen unchanged.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri selectedImageUri = intent.getData();
                        try {
                            viewTransactionActivity.image = MediaStore.Images.Media.getBitmap(viewTransactionActivity.getContentResolver(), selectedImageUri);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            viewTransactionActivity.image.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                            viewTransactionActivity.binding.attachmentImage.setImageBitmap(viewTransactionActivity.image);
                            viewTransactionActivity.binding.attachmentImage.setVisibility(View.VISIBLE);
                            viewTransactionActivity.binding.addImageIcon.setVisibility(View.GONE);
                            // Marks the draft as edited so the new attachment counts as a change;
                            // the add-transaction branch sets no such flag.
                            viewTransactionActivity.draft.changed = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 4:
                activityResult = (ActivityResult) result;
                AddTransactionActivity addTransactionActivity = (AddTransactionActivity) owner;
                addTransactionActivity.getClass();
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri selectedImageUri = intent.getData();
                        try {
                            addTransactionActivity.selectedBitmap = MediaStore.Images.Media.getBitmap(addTransactionActivity.getContentResolver(), selectedImageUri);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            addTransactionActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                            addTransactionActivity.binding.attachmentImage.setImageBitmap(addTransactionActivity.selectedBitmap);
                            addTransactionActivity.binding.attachmentImage.setVisibility(View.VISIBLE);
                            addTransactionActivity.binding.addImageIcon.setVisibility(View.GONE);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 5:
                activityResult = (ActivityResult) result;
                EditProfileActivity editProfileActivity = (EditProfileActivity) owner;
                editProfileActivity.getClass();
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri uri = intent.getData();
                        try {
                            editProfileActivity.selectedBitmap = MediaStore.Images.Media.getBitmap(editProfileActivity.getContentResolver(), uri);
                            // The picked bitmap is replaced by a copy scaled, with filtering on,
                            // to the width and height returned by getScaledDimensions before it is
                            // shown as the avatar.
                            int[] dimensions = EditProfileActivity.getScaledDimensions(editProfileActivity.selectedBitmap);
                            editProfileActivity.selectedBitmap = Bitmap.createScaledBitmap(editProfileActivity.selectedBitmap, dimensions[0], dimensions[1], true);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            editProfileActivity.selectedBitmap.compress(Bitmap.CompressFormat.PNG, 40, stream);
                            editProfileActivity.binding.avatarImage.setImageBitmap(editProfileActivity.selectedBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 6:
                activityResult = (ActivityResult) result;
                LoginActivity loginActivity = (LoginActivity) owner;
                loginActivity.getClass();
                if (activityResult.getResultCode() == -1) {
                    // The sign-in result is read from the returned intent; an unsuccessful task
                    // and an ApiException from getResult both end in showLoginFailure.
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData());
                    if (task.isSuccessful()) {
                        try {
                            GoogleSignInAccount account = task.getResult(ApiException.class);
                            // The Google ID token becomes a Firebase credential, and
                            // AuthTaskListener kind 0 handles the outcome of signInWithCredential
                            // for this LoginActivity.
                            AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                            loginActivity.auth.signInWithCredential(credential).addOnCompleteListener(new AuthTaskListener(loginActivity, 0));
                        } catch (ApiException e) {
                            e.printStackTrace();
                            loginActivity.showLoginFailure();
                        }
                    } else {
                        loginActivity.showLoginFailure();
                    }
                } else {
                    // Any non-OK result code, such as a cancelled sign-in, closes the progress
                    // dialog and shows a short failure toast instead of calling showLoginFailure.
                    loginActivity.progressDialog.dismiss();
                    Toast.makeText(loginActivity.loginActivity, "Login Failed", Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public Object execute() {
        Object target = this.owner;
        switch (this.kind) {
            case 0: {
                ClientMetrics droppedEventsSnapshot;
                EventDatabase eventStore = (EventDatabase) target;
                eventStore.getClass();
                HashMap countsBySource = new HashMap();
                SQLiteDatabase database = eventStore.getDb();
                database.beginTransaction();
                try {
                    // readDroppedEvents receives the cursor over every log_event_dropped row and
                    // the empty map; the transaction is marked successful only if it returns
                    // without throwing.
                    droppedEventsSnapshot = eventStore.readDroppedEvents(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), countsBySource);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return droppedEventsSnapshot;
            }
            case 1: {
                EventDatabase eventStore = (EventDatabase) target;
                // The cutoff subtracts eventCleanUpAge from the clock reading, e.g. 10000 - 3000 =
                // 7000.
                long cutoff = eventStore.clock.getTime() - eventStore.eventCleanUpAge;
                Integer deleted = eventStore.deleteOlderThan(cutoff);
                // getClass() throws NullPointerException if deleteOlderThan returned null, so this kind never
                // returns null.
                deleted.getClass();
                return deleted;
            }
            case 2: {
                EventDatabase metricsStore = (EventDatabase) ((SendContext) target).metricsStore;
                SQLiteDatabase db = metricsStore.getDb();
                db.beginTransaction();
                try {
                    // Clearing the dropped-event counts and stamping last_metrics_upload_ms with
                    // the current clock reading share one transaction, so either both persist or
                    // neither does.
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + metricsStore.clock.getTime()).execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
            default: {
                SQLiteDatabase db = ((EventDatabase) ((StoreAndScheduler) target).eventStore).getDb();
                db.beginTransaction();
                ArrayList result;
                try {
                    // The join keeps only contexts with at least one stored event, and distinct
                    // removes the duplicates that one joined row per event would give.
                    Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        result = new ArrayList();
                        while (cursor.moveToNext()) {
                            TransportContext.Builder builder = TransportContext.builder();
                            builder.setBackendName(cursor.getString(1));
                            // Priority is stored as an integer and mapped back through
                            // PriorityMapping; extras are stored as Base64 text, and a NULL column
                            // gives null extras rather than an empty array.
                            builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                            String text = cursor.getString(3);
                            byte[] bytes = text == null ? null : Base64.decode(text, 0);
                            builder.setExtras(bytes);
                            result.add(builder.build());
                        }
                    } finally {
                        cursor.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Scheduling runs only after the transaction has ended, each context with attempt
                // number 1 and false as the third argument.
                Iterator it = result.iterator();
                while (it.hasNext()) {
                    TransportContext transportContext = (TransportContext) it.next();
                    ((StoreAndScheduler) target).workScheduler.schedule(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        if (!list.isEmpty()) {
            Iterator it = (list).iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                if (!purchase.isAcknowledged()) {
                    String purchaseToken = purchase.getPurchaseToken();
                    // A purchase without a token throws, which also stops acknowledgement of the
                    // purchases after it in the list.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    // The acknowledgement result is discarded by this empty listener.
                    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = result -> { };
                    ((BillingClient) owner).acknowledgePurchase(params, acknowledgePurchaseResponseListener);
                }
            }
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Response code 0 is BillingResponseCode.OK; any other code leaves both the static flag
        // and the stored preference unchanged.
        if (billingResult.getResponseCode() == 0) {
            MainActivity.subscribed = true;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) this.owner;
            editor.putBoolean("subscribed", true);
            // apply writes the subscribed preference asynchronously, while the static
            // MainActivity.subscribed flag is already true for the running process.
            editor.apply();
        }
    }


    /**
     * Turns content committed by an input method into a ContentInfoCompat and offers it to the
     * owner view, returning false at once if the read permission request fails.
     */
    public boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        ContentInfoCompat.Builder builder;
        int sdkInt = Build.VERSION.SDK_INT;
        // The permission is requested only on API 25 or later and only when bit 1 of flags is set;
        // otherwise the content is passed on without it.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.unwrap();
            // The options are copied, or created when null, so the caller's Bundle is not modified
            // when the input content info is added.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clip = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        // The builder picks its own implementation for the API level; it receives the clip and
        // the value 2.
        builder = new ContentInfoCompat.Builder(clip, 2);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);
        ContentInfoCompat info = builder.build();
        // Returns true only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent((View) this.owner, info) == null;
    }

    /**
     * Kind 12 passes the owner and provider to FirebaseAppCheckTokenProvider.a; every other kind
     * passes them to FirebaseAuthCredentialsProvider.b, so the owner must be of the matching type.
     */
    public void handle(Provider provider) {
        switch (this.kind) {
            default:
                FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) this.owner, provider);
                break;
            case 12:
                FirebaseAppCheckTokenProvider.a((FirebaseAppCheckTokenProvider) this.owner, provider);
                break;
        }
    }

    /**
     * Casts the owner and the token and returns the Task produced by DefaultFirebaseAppCheck.c.
     */
    public Task then(Object token) {
        return DefaultFirebaseAppCheck.c((DefaultFirebaseAppCheck) this.owner, (AppCheckToken) token);
    }

    /**
     * Forwards the owner transaction and the task to Transaction.a and returns its result; a
     * FirebaseFirestoreException from it propagates to the caller.
     */
    public Object then(Task task) throws FirebaseFirestoreException {
        Transaction transaction = (Transaction) this.owner;
        return Transaction.a(transaction, task);
    }
}
