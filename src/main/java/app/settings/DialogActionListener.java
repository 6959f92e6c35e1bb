package app.settings;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.tasks.DispatchRunnable;
import money.manager.budget.flivion.SplashActivity;

/**
 * Handles the settings dialogs: 0 applies the chosen decimal places, 1 sends the user to rate the app,
 * any other action opens a support e-mail.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;
    public final Dialog dialog;

    public DialogActionListener(SettingsFragment fragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                // An unchanged choice only closes the dialog. The restart below runs only when the
                // choice differs from the stored "dp" value.
                if (fragment.decimalPlacesMode == fragment.prefs.getInt("dp", 0)) {
                    dialog.dismiss();
                } else {
                    SharedPreferences.Editor editor = fragment.prefs.edit();
                    editor.putInt("dp", fragment.decimalPlacesMode);
                    editor.apply();
                    dialog.dismiss();
                    // apply() updates the in-memory preferences at once, so any read of "dp" after
                    // the restart sees the new value. Finishing the current activity keeps the
                    // old-formatted screen off the back stack.
                    Intent intent = new Intent(fragment.context, SplashActivity.class);
                    fragment.startActivity(intent);
                    fragment.getActivity().finish();
                }
            }
            case 1 -> {
                if (fragment.hasRated) {
                    try {
                        // The dialog is dismissed only after a store intent starts. If no app
                        // handles the market: link, the web page is opened instead.
                        fragment.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.budgetapp")));
                        dialog.dismiss();
                    } catch (ActivityNotFoundException anfe) {
                        fragment.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.budgetapp")));
                        dialog.dismiss();
                    }
                } else {
                    // With fewer than five stars the dialog stays open, and a DispatchRunnable is
                    // posted to the main looper 120 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(5, fragment, dialog), 120L);
                }
                // This is the same "UserData" file as fragment.prefs. "RateUs" is set to 5
                // whichever branch ran.
                SharedPreferences.Editor editor = fragment.context.getSharedPreferences("UserData", Context.MODE_PRIVATE).edit();
                editor.putInt("RateUs", 5);
                editor.apply();
            }
            default -> {
                dialog.dismiss();
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("plain/text");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "MyBudget CS Required!");
                fragment.startActivity(Intent.createChooser(emailIntent, ""));
            }
        }
    }
}
