/*
 * Handles every tappable settings row, choosing the work by action number. Some actions open
 * activities, and actions 1 and 14 are gated on MainActivity's two subscription flags. Others
 * build a dialog and hand its views to smaller listeners, which write results back into shared
 * SettingsFragment fields such as decimalPlacesMode and darkMode. Any action outside 0 to 15 opens
 * the premium purchase screen.
 */
package app.settings;

import money.manager.budget.flivion.R;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.content.ContextCompat;
import app.account.CurrencyLoader;
import app.binding.SettingsPanelBinding;
import app.callbacks.DigitPadListener;
import app.callbacks.FailureListener;
import app.callbacks.MultiSuccessListener;
import app.tasks.DispatchTask;
import money.manager.budget.flivion.BackupActivity;
import money.manager.budget.flivion.BuyPremiumActivity;
import money.manager.budget.flivion.EditAccountActivity;
import money.manager.budget.flivion.EditCategoryActivity;
import money.manager.budget.flivion.ExportActivity;
import money.manager.budget.flivion.MainActivity;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. It picks exactly one switch branch on every click.
     */
    public final int action;
    public final SettingsFragment target;

    public SettingsClickListener(SettingsFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Shared by actions 1 and 14, which choose their target activity the same way.
        Intent intent;
        switch (action) {
            case 0:
                // With a signed-in user, this fetches the Users document keyed by that user's uid
                // from Firestore. MultiSuccessListener mode 3 handles the result and
                // FailureListener mode 2 handles an error. Without a user, only a short toast
                // (duration 0) appears and nothing is fetched.
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    FirebaseFirestore.getInstance().collection("Users").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get().addOnSuccessListener(new MultiSuccessListener(target, 3)).addOnFailureListener(new FailureListener(target, 2));
                } else {
                    Toast.makeText(target.context, "Refreshed", 0).show();
                }
                break;
            case 1:
                // Either subscription flag is enough to open backup. Without one, the purchase
                // screen opens instead.
                if (MainActivity.lifetimeSubscription || MainActivity.subscribed) {
                    intent = new Intent(target.context, BackupActivity.class);
                } else {
                    intent = new Intent(target.context, BuyPremiumActivity.class);
                }
                target.startActivity(intent);
                break;
            case 2:
                target.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.developer.example")));
                break;
            case 3:
                // Actions 3 and 4 open the same editor activity and differ only in the "type"
                // extra, "income" or "expense".
                target.startActivity(new Intent(target.context, EditCategoryActivity.class).putExtra("type", "income"));
                break;
            case 4:
                target.startActivity(new Intent(target.context, EditCategoryActivity.class).putExtra("type", "expense"));
                break;
            case 5:
                target.startActivity(new Intent(target.context, EditAccountActivity.class));
                break;
            case 6:
                // The dialog is built fresh on each click and preset from
                // target.decimalPlacesMode, so it shows the current choice.
                Dialog decimalPlacesDialog = new Dialog(target.context);
                decimalPlacesDialog.setContentView(2131558492);
                // The window gets a transparent background and a full-width (-1), content-height
                // (-2) layout. The other dialogs below repeat this setup.
                decimalPlacesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                decimalPlacesDialog.getWindow().setLayout(-1, -2);
                decimalPlacesDialog.setCancelable(true);
                // Click listeners go on these three rows rather than on the checkboxes themselves.
                RelativeLayout twoDecimalsLayout = decimalPlacesDialog.findViewById(2131362515);
                RelativeLayout oneDecimalLayout = decimalPlacesDialog.findViewById(2131362295);
                RelativeLayout noDecimalsLayout = decimalPlacesDialog.findViewById(2131362549);
                CheckBox twoDecimalsCheckBox = decimalPlacesDialog.findViewById(2131362516);
                CheckBox oneDecimalCheckBox = decimalPlacesDialog.findViewById(2131362296);
                CheckBox noDecimalsCheckBox = decimalPlacesDialog.findViewById(2131362550);
                // decimalPlacesMode 0 checks two, 1 checks one, and any other value checks none.
                // These match the modes RadioOptionListener writes.
                if (target.decimalPlacesMode == 0) {
                    twoDecimalsCheckBox.setChecked(true);
                } else if (target.decimalPlacesMode == 1) {
                    oneDecimalCheckBox.setChecked(true);
                } else {
                    noDecimalsCheckBox.setChecked(true);
                }
                // The three listeners all take the boxes in two, one, none order.
                // RadioOptionListener relies on that order to keep exactly one box checked.
                twoDecimalsLayout.setOnClickListener(new RadioOptionListener(target, twoDecimalsCheckBox, oneDecimalCheckBox, noDecimalsCheckBox, 0));
                oneDecimalLayout.setOnClickListener(new RadioOptionListener(target, twoDecimalsCheckBox, oneDecimalCheckBox, noDecimalsCheckBox, 1));
                noDecimalsLayout.setOnClickListener(new RadioOptionListener(target, twoDecimalsCheckBox, oneDecimalCheckBox, noDecimalsCheckBox, 2));
                // The confirm view closes the dialog through DialogActionListener mode 0 with this
                // fragment and dialog.
                decimalPlacesDialog.findViewById(2131362375).setOnClickListener(new DialogActionListener(target, decimalPlacesDialog, 0));
                decimalPlacesDialog.show();
                break;
            case 7:
                SettingsPanelBinding binding = target.binding;
                // A new CurrencyLoader is made on every click. It gets the fragment's context as
                // well as its binding.
                CurrencyLoader loader = new CurrencyLoader();
                loader.context = target.context;
                // The binding is given to the loader before start(), so the loader has a target
                // when it finishes.
                loader.binding = binding;
                loader.start();
                break;
            case 8:
                try {
                    // The market: URI needs an installed app that handles it. When none does,
                    // startActivity throws ActivityNotFoundException and the catch opens the web
                    // page instead.
                    target.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=YOUR_DEVELOPER_ID")));
                    break;
                } catch (ActivityNotFoundException e) {
                    target.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
                    break;
                }
            case 9:
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", "This app will help you to track your expenses. Download now > \n\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID");
                shareIntent.setType("text/plain");
                // A chooser with a null title lets the user pick which app receives the plain-text
                // share.
                target.startActivity(Intent.createChooser(shareIntent, null));
                break;
            case 10:
                Dialog ratingDialog = new Dialog(target.context);
                ratingDialog.setContentView(2131558500);
                ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ratingDialog.getWindow().setLayout(-1, -2);
                ratingDialog.setCancelable(true);
                // The dialog has five star rows and five star images. The two star drawables are
                // loaded once and shared by every star listener.
                ImageView badgeIcon = ratingDialog.findViewById(2131362153);
                Button rateButton = ratingDialog.findViewById(2131362352);
                TextView hintText = ratingDialog.findViewById(2131362285);
                LinearLayout ratingLayout = ratingDialog.findViewById(2131361882);
                RelativeLayout star1 = ratingDialog.findViewById(2131362428);
                RelativeLayout star2 = ratingDialog.findViewById(2131362429);
                RelativeLayout star3 = ratingDialog.findViewById(2131362430);
                RelativeLayout star4 = ratingDialog.findViewById(2131362431);
                RelativeLayout star5 = ratingDialog.findViewById(2131362432);
                ImageView star1Image = ratingDialog.findViewById(2131362370);
                ImageView star2Image = ratingDialog.findViewById(2131362371);
                ImageView star3Image = ratingDialog.findViewById(2131362372);
                ImageView star4Image = ratingDialog.findViewById(2131362373);
                ImageView star5Image = ratingDialog.findViewById(2131362374);
                Drawable emptyStar = ContextCompat.getDrawable(target.context, 2131231083);
                Drawable filledStar = ContextCompat.getDrawable(target.context, 2131231084);
                
                // Only the position of emptyStar changes between stars 1 to 4, moving one
                // argument to the right per star. Keep this argument order when editing.
                star1.setOnClickListener(new StarRatingListener(target, star1Image, filledStar, star2Image, emptyStar, star3Image, star4Image, star5Image, badgeIcon, rateButton, hintText, ratingLayout));
                star2.setOnClickListener(new StarRatingListener(target, star1Image, filledStar, star2Image, star3Image, emptyStar, star4Image, star5Image, badgeIcon, rateButton, hintText, ratingLayout));
                star3.setOnClickListener(new StarRatingListener(target, star1Image, filledStar, star2Image, star3Image, star4Image, emptyStar, star5Image, badgeIcon, rateButton, hintText, ratingLayout));
                star4.setOnClickListener(new StarRatingListener(target, star1Image, filledStar, star2Image, star3Image, star4Image, star5Image, emptyStar, badgeIcon, rateButton, hintText, ratingLayout));
                // The fifth star gets RateOnPlayListener instead. It takes the same views and the
                // filled drawable but no emptyStar argument.
                star5.setOnClickListener(new RateOnPlayListener(target, star1Image, filledStar, star2Image, star3Image, star4Image, star5Image, badgeIcon, rateButton, hintText, ratingLayout));
                // The rate button closes the dialog through DialogActionListener mode 1.
                rateButton.setOnClickListener(new DialogActionListener(target, ratingDialog, 1));
                ratingDialog.show();
                break;
            case 11:
                Dialog supportDialog = new Dialog(target.context);
                supportDialog.setContentView(2131558489);
                supportDialog.setCancelable(true);
                supportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                supportDialog.getWindow().setLayout(-1, -2);
                // The support dialog has one action view, handled by DialogActionListener mode 2.
                supportDialog.findViewById(2131362017).setOnClickListener(new DialogActionListener(target, supportDialog, 2));
                supportDialog.show();
                break;
            case 12:
                Dialog darkModeDialog = new Dialog(target.context);
                darkModeDialog.setContentView(2131558491);
                darkModeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                darkModeDialog.getWindow().setLayout(-1, -2);
                darkModeDialog.setCancelable(true);
                SwitchMaterial darkModeSwitch = darkModeDialog.findViewById(2131362033);
                // The state is set before the listener is attached, so showing the decimalPlacesDialog does not
                // fire DarkModeListener.
                darkModeSwitch.setChecked(target.darkMode == 1);
                // DarkModeListener dismisses the dialog on every change, so one toggle closes it.
                darkModeSwitch.setOnCheckedChangeListener(new DarkModeListener(target, darkModeDialog));
                darkModeDialog.show();
                break;
            case 13:
                Dialog passcodeDialog = new Dialog(target.context);
                passcodeDialog.setContentView(2131558503);
                passcodeDialog.setCancelable(true);
                passcodeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                passcodeDialog.getWindow().setLayout(-1, -2);
                // The saved passcode is read fresh on each open, with "" when none is stored. An
                // empty value switches the title to entering a new passcode; otherwise the
                // layout's title stays.
                target.storedPasscode = target.prefs.getString("passcode", "");
                TextView title = passcodeDialog.findViewById(2131362493);
                if (target.storedPasscode.isEmpty()) {
                    title.setText("Enter New Passcode");
                }
                CircleImageView circle1 = passcodeDialog.findViewById(2131361999);
                CircleImageView circle2 = passcodeDialog.findViewById(2131362000);
                CircleImageView circle3 = passcodeDialog.findViewById(2131362001);
                CircleImageView circle4 = passcodeDialog.findViewById(2131362002);
                EditText pinInput = passcodeDialog.findViewById(2131362205);
                LinearLayout pinLayout = passcodeDialog.findViewById(2131362003);
                // These two fills are handed to the watcher together with the four dot views, the
                // input, the title, the dialog and the pin row.
                ColorDrawable enteredColor = new ColorDrawable(ContextCompat.getColor(target.context, 2131100204));
                ColorDrawable unfilledColor = new ColorDrawable(ContextCompat.getColor(target.context, 2131100461));
                
                pinInput.addTextChangedListener(new PasscodeDotsWatcher(target, circle1, enteredColor, circle2, circle3, circle4, pinInput, title, passcodeDialog, pinLayout, unfilledColor));
                // All ten keypad buttons write into the same pinInput. Each has its own
                // DigitPadListener mode, from 10 through 19.
                passcodeDialog.findViewById(2131361932).setOnClickListener(new DigitPadListener(pinInput, 10));
                passcodeDialog.findViewById(2131361933).setOnClickListener(new DigitPadListener(pinInput, 11));
                passcodeDialog.findViewById(2131361934).setOnClickListener(new DigitPadListener(pinInput, 12));
                passcodeDialog.findViewById(2131361935).setOnClickListener(new DigitPadListener(pinInput, 13));
                passcodeDialog.findViewById(2131361936).setOnClickListener(new DigitPadListener(pinInput, 14));
                passcodeDialog.findViewById(2131361937).setOnClickListener(new DigitPadListener(pinInput, 15));
                passcodeDialog.findViewById(2131361938).setOnClickListener(new DigitPadListener(pinInput, 16));
                passcodeDialog.findViewById(2131361939).setOnClickListener(new DigitPadListener(pinInput, 17));
                passcodeDialog.findViewById(2131361940).setOnClickListener(new DigitPadListener(pinInput, 18));
                passcodeDialog.findViewById(2131361931).setOnClickListener(new DigitPadListener(pinInput, 19));
                
                passcodeDialog.show();
                break;
            case 14:
                if (MainActivity.lifetimeSubscription || MainActivity.subscribed) {
                    intent = new Intent(target.context, ExportActivity.class);
                } else {
                    intent = new Intent(target.context, BuyPremiumActivity.class);
                }
                target.startActivity(intent);
                break;
            case 15:
                // The click animation starts first. DispatchTask mode 17 then runs 100 ms later on
                // the main looper, so the animation is under way before the action.
                view.startAnimation(AnimationUtils.loadAnimation(target.context, R.anim.button_animation));
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(target, 17), 100L);
                break;
            default:
                // Reached for any action not handled above, including negative numbers and values
                // above 15.
                target.startActivity(new Intent(target.context, BuyPremiumActivity.class));
                break;
        }
    }
}
