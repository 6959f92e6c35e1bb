/*
 * Handles two buttons of the login screen. Mode 0 plays the click animation and, after 100 ms,
 * runs DispatchTask with code 8 on the main thread. Any other mode shows a blocking progress
 * dialog and launches Google sign-in through the activity's restoreLauncher. The dialog is stored
 * on the activity so that the sign-in callbacks UserDocListener and UserSaveListener can dismiss
 * it.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.tasks.DispatchTask;
import money.manager.budget.flivion.LoginActivity;
import money.manager.budget.flivion.R;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * 0 selects the animated button; any other value selects Google sign-in.
     */
    public final int mode;

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            default:
                // Show a progress dialog and start the Google sign-in flow.
                int unset = LoginActivity.UNSET;
                // The dialog is made and shown before the sign-in intent launches, and it is
                // stored in progressDialog; setCancelable(false) keeps it on screen until a later
                // callback dismisses it.
                this.activity.progressDialog = new Dialog(activity.loginActivity);
                this.activity.progressDialog.setContentView(R.layout.progress_dialog);
                this.activity.progressDialog.setCancelable(false);
                this.activity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.activity.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.activity.progressDialog.show();
                // statusText points at the dialog's loading_text view, so other code can change
                // the message while sign-in runs.
                this.activity.statusText = this.activity.progressDialog.findViewById(R.id.loading_text);
                // The ID token for the default_web_client_id client is requested together with
                // email and profile, whose name, email and photo are read from the account after
                // sign-in.
                GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(this.activity.getString(R.string.default_web_client_id))
                        .requestEmail()
                        .requestProfile()
                        .build();

                GoogleSignInClient client = GoogleSignIn.getClient(this.activity, signInOptions);
                Intent signInIntent = client.getSignInIntent();
                // The sign-in result comes back through restoreLauncher, which is registered on
                // the activity.
                this.activity.restoreLauncher.launch(signInIntent);
                break;
            case 0:
                Animation animation = AnimationUtils.loadAnimation(this.activity.loginActivity, R.anim.button_click);
                v.startAnimation(animation);
                // The 100 ms delay lets the animation start before DispatchTask runs.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this.activity, 8), 100);
                break;
        }
    }
}
