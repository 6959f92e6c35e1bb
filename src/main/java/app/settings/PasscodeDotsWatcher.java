package app.settings;

import app.tasks.PasscodeCheckRunnable;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * PasscodeRemoveListener casts a PasscodeCheckRunnable's target to this type to reach the fragment.
 */
public final class PasscodeDotsWatcher implements TextWatcher {
    public final SettingsFragment fragment;
    public final CircleImageView dot1;
    public final Drawable enteredDot;
    public final CircleImageView dot2;
    public final CircleImageView dot3;
    public final CircleImageView dot4;
    public final EditText passcodeField;
    public final TextView titleText;
    public final Dialog dialog;
    public final LinearLayout dotsLayout;
    public final Drawable unfilledDot;

    public PasscodeDotsWatcher(SettingsFragment fragment, CircleImageView dot1, ColorDrawable enteredDot, CircleImageView dot2, CircleImageView dot3, CircleImageView dot4, EditText passcodeField, TextView titleText, Dialog dialog, LinearLayout dotsLayout, ColorDrawable unfilledDot) {
        this.fragment = fragment;
        this.dot1 = dot1;
        this.enteredDot = enteredDot;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.passcodeField = passcodeField;
        this.titleText = titleText;
        this.dialog = dialog;
        this.dotsLayout = dotsLayout;
        this.unfilledDot = unfilledDot;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    // Marks one dot per entered digit; after the fourth digit the field is locked and handed on with a short delay.
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The dot for the current length takes enteredDot and the one after it unfilledDot again,
        // which a deleted digit needs. Above 4 nothing changes.
        if (s.length() == 0) {
            dot1.setImageDrawable(unfilledDot);
        } else if (s.length() == 1) {
            dot1.setImageDrawable(enteredDot);
            dot2.setImageDrawable(unfilledDot);
        } else if (s.length() == 2) {
            dot2.setImageDrawable(enteredDot);
            dot3.setImageDrawable(unfilledDot);
        } else if (s.length() == 3) {
            dot3.setImageDrawable(enteredDot);
            dot4.setImageDrawable(unfilledDot);
        } else if (s.length() == 4) {
            dot4.setImageDrawable(enteredDot);
            // Disabling the field before posting stops a fifth character during the 70 ms wait.
            // The Handler uses the looper of the thread delivering text changes.
            passcodeField.setEnabled(false);
            new Handler().postDelayed(new PasscodeCheckRunnable(this, 6), 70L);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
