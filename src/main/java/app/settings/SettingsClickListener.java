package app.settings;

import money.manager.budget.flivion.R;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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

/**
 * One listener class for all settings rows. The action code chooses the behaviour, and any code
 * outside 0 to 15 opens the upgrade screen.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment target;

    public SettingsClickListener(SettingsFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (action) {
            case 0:
                SettingsFragment settings = target;
                // A refresh hits Firestore only for a signed-in user, reading the Users document
                // keyed by that user's uid. Without a user it only shows the toast (duration 0 is
                // LENGTH_SHORT).
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    FirebaseFirestore.getInstance().collection("Users").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get().addOnSuccessListener(new MultiSuccessListener(settings, 3)).addOnFailureListener(new FailureListener(settings, 2));
                } else {
                    Toast.makeText(settings.context, "Refreshed", 0).show();
                }
                break;
            case 1:
                SettingsFragment settings2 = target;
                // Either a lifetime purchase or an active subscription unlocks backup. Otherwise
                // the upgrade screen opens. Action 14 gates export the same way.
                if (MainActivity.lifetimeSubscription || MainActivity.subscribed) {
                    intent = new Intent(settings2.context, BackupActivity.class);
                } else {
                    intent = new Intent(settings2.context, BuyPremiumActivity.class);
                }
                settings2.startActivity(intent);
                break;
            case 2:
                SettingsFragment settings3 = target;
                settings3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.developer.example")));
                break;
            case 3:
                SettingsFragment settings4 = target;
                // The "type" extra tells EditCategoryActivity which kind to edit: "income" here,
                // "expense" for action 4.
                settings4.startActivity(new Intent(settings4.context, EditCategoryActivity.class).putExtra("type", "income"));
                break;
            case 4:
                SettingsFragment settings5 = target;
                settings5.startActivity(new Intent(settings5.context, EditCategoryActivity.class).putExtra("type", "expense"));
                break;
            case 5:
                SettingsFragment settings6 = target;
                settings6.startActivity(new Intent(settings6.context, EditAccountActivity.class));
                break;
            case 6:
                SettingsFragment settings7 = target;
                Context context = settings7.context;
                Dialog dialog = new Dialog(context);
                dialog.setContentView(2131558492);
                // ColorDrawable(0) is fully transparent, so only the layout's own background
                // shows. The layout (-1, -2) means MATCH_PARENT width and WRAP_CONTENT height. The
                // other dialogs below use the same setup.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setLayout(-1, -2);
                dialog.setCancelable(true);
                RelativeLayout twoDecimalsLayout = dialog.findViewById(2131362515);
                RelativeLayout oneDecimalLayout = dialog.findViewById(2131362295);
                RelativeLayout noDecimalsLayout = dialog.findViewById(2131362549);
                CheckBox twoDecimalsCheckBox = dialog.findViewById(2131362516);
                CheckBox oneDecimalCheckBox = dialog.findViewById(2131362296);
                CheckBox noDecimalsCheckBox = dialog.findViewById(2131362550);
                // decimalPlacesMode 0 checks two, 1 checks one, and any other value checks none.
                // These match the modes RadioOptionListener writes.
                if (settings7.decimalPlacesMode == 0) {
                    twoDecimalsCheckBox.setChecked(true);
                } else if (settings7.decimalPlacesMode == 1) {
                    oneDecimalCheckBox.setChecked(true);
                } else {
                    noDecimalsCheckBox.setChecked(true);
                }
                // The three listeners all take the boxes in two, one, none order.
                // RadioOptionListener relies on that order to keep exactly one box checked.
                twoDecimalsLayout.setOnClickListener(new RadioOptionListener(settings7, twoDecimalsCheckBox, oneDecimalCheckBox, noDecimalsCheckBox, 0));
                oneDecimalLayout.setOnClickListener(new RadioOptionListener(settings7, twoDecimalsCheckBox, oneDecimalCheckBox, noDecimalsCheckBox, 1));
                noDecimalsLayout.setOnClickListener(new RadioOptionListener(settings7, twoDecimalsCheckBox, oneDecimalCheckBox, noDecimalsCheckBox, 2));
                dialog.findViewById(2131362375).setOnClickListener(new DialogActionListener(settings7, dialog, 0));
                dialog.show();
                break;
            case 7:
                SettingsFragment settings8 = target;
                Context context2 = settings8.context;
                SettingsPanelBinding binding = settings8.binding;
                CurrencyLoader loader = new CurrencyLoader();
                loader.context = context2;
                // The binding is given as the callback before start(), so the loader has a target
                // when it finishes.
                loader.callback = binding;
                loader.start();
                break;
            case 8:
                SettingsFragment settings9 = target;
                try {
                    // The store app link is tried first. If no activity can handle it, the web
                    // page for the same id opens instead.
                    settings9.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=YOUR_DEVELOPER_ID")));
                    break;
                } catch (ActivityNotFoundException e) {
                    settings9.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
                    break;
                }
            case 9:
                SettingsFragment settings10 = target;
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", "This app will help you to track your expenses. Download now > \n\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID");
                shareIntent.setType("text/plain");
                // A null chooser title leaves the system default heading.
                settings10.startActivity(Intent.createChooser(shareIntent, null));
                break;
            case 10:
                SettingsFragment settings11 = target;
                Context context3 = settings11.context;
                Dialog dialog2 = new Dialog(context3);
                dialog2.setContentView(2131558500);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog2.getWindow().setLayout(-1, -2);
                dialog2.setCancelable(true);
                ImageView victory = dialog2.findViewById(2131362153);
                Button submit = dialog2.findViewById(2131362352);
                TextView rateUs = dialog2.findViewById(2131362285);
                LinearLayout rateText = dialog2.findViewById(2131361882);
                RelativeLayout star1 = dialog2.findViewById(2131362428);
                RelativeLayout star2 = dialog2.findViewById(2131362429);
                RelativeLayout star3 = dialog2.findViewById(2131362430);
                RelativeLayout star4 = dialog2.findViewById(2131362431);
                RelativeLayout star5 = dialog2.findViewById(2131362432);
                ImageView star1Image = dialog2.findViewById(2131362370);
                ImageView star2Image = dialog2.findViewById(2131362371);
                ImageView star3Image = dialog2.findViewById(2131362372);
                ImageView star4Image = dialog2.findViewById(2131362373);
                ImageView star5Image = dialog2.findViewById(2131362374);
                Drawable drawableEmpty = ContextCompat.getDrawable(context3, 2131231083);
                Drawable drawableFull = ContextCompat.getDrawable(context3, 2131231084);
                
                // Only the position of drawableEmpty changes between stars 1 to 4, moving one
                // argument to the right per star. Keep this argument order when editing.
                star1.setOnClickListener(new StarRatingListener(settings11, star1Image, drawableFull, star2Image, drawableEmpty, star3Image, star4Image, star5Image, victory, submit, rateUs, rateText));
                star2.setOnClickListener(new StarRatingListener(settings11, star1Image, drawableFull, star2Image, star3Image, drawableEmpty, star4Image, star5Image, victory, submit, rateUs, rateText));
                star3.setOnClickListener(new StarRatingListener(settings11, star1Image, drawableFull, star2Image, star3Image, star4Image, drawableEmpty, star5Image, victory, submit, rateUs, rateText));
                star4.setOnClickListener(new StarRatingListener(settings11, star1Image, drawableFull, star2Image, star3Image, star4Image, star5Image, drawableEmpty, victory, submit, rateUs, rateText));
                // The fifth star uses a different listener from stars 1 to 4.
                star5.setOnClickListener(new RateOnPlayListener(settings11, star1Image, drawableFull, star2Image, star3Image, star4Image, star5Image, victory, submit, rateUs, rateText));
                submit.setOnClickListener(new DialogActionListener(settings11, dialog2, 1));
                dialog2.show();
                break;
            case 11:
                SettingsFragment settings12 = target;
                Context context4 = settings12.context;
                Dialog dialog3 = new Dialog(context4);
                dialog3.setContentView(2131558489);
                dialog3.setCancelable(true);
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog3.getWindow().setLayout(-1, -2);
                dialog3.findViewById(2131362017).setOnClickListener(new DialogActionListener(settings12, dialog3, 2));
                dialog3.show();
                break;
            case 12:
                SettingsFragment settings13 = target;
                Context context5 = settings13.context;
                Dialog dialog4 = new Dialog(context5);
                dialog4.setContentView(2131558491);
                dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog4.getWindow().setLayout(-1, -2);
                dialog4.setCancelable(true);
                SwitchMaterial darkModeSwitch = dialog4.findViewById(2131362033);
                // The state is set before the listener is attached, so showing the dialog does not
                // fire DarkModeListener.
                darkModeSwitch.setChecked(settings13.darkMode == 1);
                darkModeSwitch.setOnCheckedChangeListener(new DarkModeListener(settings13, dialog4));
                dialog4.show();
                break;
            case 13:
                SettingsFragment settings14 = target;
                Context context6 = settings14.context;
                Dialog dialog5 = new Dialog(context6);
                dialog5.setContentView(2131558503);
                dialog5.setCancelable(true);
                dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog5.getWindow().setLayout(-1, -2);
                // An empty stored value means no passcode is set yet. In that case the title asks
                // for a new one. Otherwise the layout's title stays.
                settings14.storedPasscode = settings14.prefs.getString("passcode", "");
                TextView title = dialog5.findViewById(2131362493);
                if (settings14.storedPasscode.isEmpty()) {
                    title.setText("Enter New Passcode");
                }
                // There are four indicator circles, and PasscodeDotsWatcher fills them as digits
                // arrive in pinInput.
                CircleImageView circle1 = dialog5.findViewById(2131361999);
                CircleImageView circle2 = dialog5.findViewById(2131362000);
                CircleImageView circle3 = dialog5.findViewById(2131362001);
                CircleImageView circle4 = dialog5.findViewById(2131362002);
                EditText pinInput = dialog5.findViewById(2131362205);
                LinearLayout pinLayout = dialog5.findViewById(2131362003);
                ColorDrawable enteredColor = new ColorDrawable(ContextCompat.getColor(context6, 2131100204));
                ColorDrawable unfilledColor = new ColorDrawable(ContextCompat.getColor(context6, 2131100461));
                
                pinInput.addTextChangedListener(new PasscodeDotsWatcher(settings14, circle1, enteredColor, circle2, circle3, circle4, pinInput, title, dialog5, pinLayout, unfilledColor));
                // Ten keypad buttons each get a distinct DigitPadListener mode from 10 to 19, and
                // all of them write into pinInput.
                dialog5.findViewById(2131361932).setOnClickListener(new DigitPadListener(pinInput, 10));
                dialog5.findViewById(2131361933).setOnClickListener(new DigitPadListener(pinInput, 11));
                dialog5.findViewById(2131361934).setOnClickListener(new DigitPadListener(pinInput, 12));
                dialog5.findViewById(2131361935).setOnClickListener(new DigitPadListener(pinInput, 13));
                dialog5.findViewById(2131361936).setOnClickListener(new DigitPadListener(pinInput, 14));
                dialog5.findViewById(2131361937).setOnClickListener(new DigitPadListener(pinInput, 15));
                dialog5.findViewById(2131361938).setOnClickListener(new DigitPadListener(pinInput, 16));
                dialog5.findViewById(2131361939).setOnClickListener(new DigitPadListener(pinInput, 17));
                dialog5.findViewById(2131361940).setOnClickListener(new DigitPadListener(pinInput, 18));
                dialog5.findViewById(2131361931).setOnClickListener(new DigitPadListener(pinInput, 19));
                
                dialog5.show();
                break;
            case 14:
                SettingsFragment settings15 = target;
                if (MainActivity.lifetimeSubscription || MainActivity.subscribed) {
                    intent = new Intent(settings15.context, ExportActivity.class);
                } else {
                    intent = new Intent(settings15.context, BuyPremiumActivity.class);
                }
                settings15.startActivity(intent);
                break;
            case 15:
                SettingsFragment settings16 = target;
                view.startAnimation(AnimationUtils.loadAnimation(settings16.context, R.anim.button_animation));
                // The animation starts first. DispatchTask 17 runs 100 ms later on the main
                // thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(settings16, 17), 100L);
                break;
            default:
                SettingsFragment settings17 = target;
                settings17.startActivity(new Intent(settings17.context, BuyPremiumActivity.class));
                break;
        }
    }
}
