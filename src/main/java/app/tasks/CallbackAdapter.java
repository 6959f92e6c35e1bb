package app.tasks;

import app.callbacks.AuthTaskListener;

import K.a0_2;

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

import com.android.billingclient.api.Purchase;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.inject.Deferred;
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

/**
 * Implements several callback interfaces at once. Where a method has more than one body, kind
 * picks it, and owner is cast to the type that body expects.
 */
public final class CallbackAdapter implements C1.b_2, ActivityResultCallback, G0.q_2, G0.a_2, SuccessContinuation, Deferred.DeferredHandler, Continuation {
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
                            viewTransactionActivity1.binding.attachmentImage.setImageBitmap(viewTransactionActivity1.image);
                            viewTransactionActivity1.binding.attachmentImage.setVisibility(View.VISIBLE);
                            viewTransactionActivity1.binding.attachmentPlaceholder.setVisibility(View.GONE);
                            // The flag is set only after the bitmap has loaded and been shown. A
                            // failed load leaves it as it was.
                            viewTransactionActivity1.dateModel.imageChanged = true;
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
                            addTransactionActivity1.binding.attachmentImage.setImageBitmap(addTransactionActivity1.selectedBitmap);
                            addTransactionActivity1.binding.attachmentImage.setVisibility(View.VISIBLE);
                            addTransactionActivity1.binding.attachmentPlaceholder.setVisibility(View.GONE);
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
                            editProfileActivity1.profileBitmap = MediaStore.Images.Media.getBitmap(editProfileActivity1.getContentResolver(), uri);
                            // The picked image is replaced in the field by its rescaled copy, so
                            // only the scaled bitmap is kept and shown.
                            int[] dimensions = EditProfileActivity.getScaledDimensions(editProfileActivity1.profileBitmap);
                            editProfileActivity1.profileBitmap = Bitmap.createScaledBitmap(editProfileActivity1.profileBitmap, dimensions[0], dimensions[1], true);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            editProfileActivity1.profileBitmap.compress(Bitmap.CompressFormat.PNG, 40, stream);
                            editProfileActivity1.binding.profileImage.setImageBitmap(editProfileActivity1.profileBitmap);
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
                            loginActivity1.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new AuthTaskListener(loginActivity1, 0));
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

    @Override
    public Object b() {
        Object target = this.owner;
        switch (this.kind) {
            case 0: {
                x1.a_2 droppedEventsSnapshot;
                B1.m eventStore = (B1.m) (B1.c_2) target;
                eventStore.getClass();
                L0.d_2 emojiMetadataRepo = new L0.d_2(12);
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = eventStore.c();
                // The read runs inside a transaction. endTransaction in finally rolls back
                // whenever setTransactionSuccessful was not reached.
                database.beginTransaction();
                try {
                    droppedEventsSnapshot = (x1.a_2) B1.m.H(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new B1.h_2(eventStore, hashMap, emojiMetadataRepo, 2));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return droppedEventsSnapshot;
            }
            case 1: {
                B1.m eventStore = (B1.m) (B1.d_2) target;
                // The cutoff subtracts eventStore.d.d from eventStore.b.a(), e.g. 10000 - 3000 =
                // 7000.
                long cutoff = eventStore.b.a() - eventStore.d.d;
                Integer delete = (Integer) eventStore.g(new B1.g_2(eventStore, cutoff));
                // getClass() throws NullPointerException if g returned null, so this kind never
                // returns null.
                delete.getClass();
                return delete;
            }
            case 2: {
                B1.m metricsStore = (B1.m) ((SendContext) target).metricsStore;
                SQLiteDatabase db = metricsStore.c();
                db.beginTransaction();
                try {
                    // Clearing the dropped-event rows and stamping last_metrics_upload_ms share
                    // one transaction, so either both apply or neither does.
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + metricsStore.b.a()).execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
            // Collects each distinct transport context that still has at least one event row. Each
            // one is then rescheduled with attempt 1.
            default: {
                Object obj = target;
                SQLiteDatabase db = ((B1.m) ((ProgressHolder) obj).eventStore).c();
                db.beginTransaction();
                ArrayList result;
                try {
                    Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        result = new ArrayList();
                        while (cursor.moveToNext()) {
                            u1.j_2 builder = u1.k_2.a();
                            builder.b(cursor.getString(1));
                            builder.c = E1.a_2.b(cursor.getInt(2));
                            String text = cursor.getString(3);
                            // A null extras column stays null. Otherwise the text is
                            // Base64-decoded with default flags.
                            byte[] bytes = text == null ? null : Base64.decode(text, 0);
                            builder.b = bytes;
                            result.add(builder.a());
                        }
                    } finally {
                        // The cursor is closed even if building a context throws. That happens
                        // before the transaction is marked successful.
                        cursor.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Scheduling starts only after endTransaction, so the database transaction is not
                // held while work is scheduled.
                Iterator it = result.iterator();
                while (it.hasNext()) {
                    u1.k_2 transportContext = (u1.k_2) it.next();
                    ((ProgressHolder) obj).workScheduler.a(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * An empty list does nothing.
     */
    @Override
    public void c(List list) {
        if (!list.isEmpty()) {
            Iterator it = (list).iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // A missing "acknowledged" key counts as acknowledged, so only an explicit false
                // triggers acknowledgement.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    String purchaseToken = purchase.b();
                    if (purchaseToken == null) {
                        // A null token throws and stops processing of the remaining purchases in
                        // the list.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    C3.v_2 params = new C3.v_2(1);
                    params.b = purchaseToken;
                    B1.i_2 acknowledgePurchaseResponseListener = new B1.i_2(3);
                    ((G0.c_2) owner).a(params, acknowledgePurchaseResponseListener);
                }
            }
        }
    }

    @Override
    public void d(G0.j_2 billingResult) {
        // Response code 0 is the billing OK code. Any other code leaves the static flag and the
        // preferences untouched. apply() writes asynchronously.
        if (billingResult.a == 0) {
            MainActivity.subscribed = true;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) this.owner;
            editor.putBoolean("subscribed", true);
            editor.apply();
        }
    }

    public boolean commitContent(C.g_2 inputConnectionCompat15, int flags, Bundle opts) {
        K.d_2 builder;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above, flag bit 1 requires a permission request first. If that fails, the
        // call logs and returns false without inserting anything.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((P.g_2) inputConnectionCompat15.b).m();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((P.g_2) inputConnectionCompat15.b).j();
            // The caller's Bundle is copied rather than changed. A null Bundle becomes a fresh
            // one.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clip = new ClipData(((P.g_2) inputConnectionCompat15.b).h(), new ClipData.Item(((P.g_2) inputConnectionCompat15.b).k()));
        // API 31 and above use the C.g_2 builder; earlier versions use K.e. Both receive the same
        // clip and the value 2.
        if (sdkInt >= 31) {
            builder = new C.g_2(clip, 2);
        } else {
            K.e e = new K.e();
            e.b = clip;
            e.c = 2;
            builder = e;
        }
        builder.n(((P.g_2) inputConnectionCompat15.b).n());
        builder.setExtras(opts);
        K.g_2 info = builder.h();
        // Returns true only when a0_2.h returns null.
        return a0_2.h((View) this.owner, info) == null;
    }

    @Override
    public void handle(Provider provider) {
        // Kind 12 routes to the App Check provider. Every other kind routes to the auth
        // credentials provider.
        switch (this.kind) {
            default:
                FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) this.owner, provider);
                break;
            case 12:
                FirebaseAppCheckTokenProvider.a((FirebaseAppCheckTokenProvider) this.owner, provider);
                break;
        }
    }

    @Override
    public Task then(Object obj) {
        return DefaultFirebaseAppCheck.c((DefaultFirebaseAppCheck) this.owner, (AppCheckToken) obj);
    }

    @Override
    public Object then(Task task) throws FirebaseFirestoreException {
        Transaction transaction = (Transaction) this.owner;
        return Transaction.a(transaction, task);
    }
}
