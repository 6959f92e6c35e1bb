package app.callbacks;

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

import app.tasks.PasscodeCheckRunnable;
import money.manager.budget.flivion.SplashActivity;

/**
 * Drives four PIN indicator dots from the length of the input. The pin, dialog, layout and label
 * are held here for PasscodeCheckRunnable, which receives this watcher.
 */
public final class PinTextWatcher implements TextWatcher {
    public final SplashActivity activity;
    public final CircleImageView firstDot;
    public final Drawable filledDrawable;
    public final CircleImageView secondDot;
    public final CircleImageView thirdDot;
    public final CircleImageView fourthDot;
    public final EditText pinInput;
    public final String pin;
    public final Dialog dialog;
    public final LinearLayout layout;
    public final TextView label;
    public final Drawable emptyDrawable;

    public PinTextWatcher(SplashActivity activity, CircleImageView firstDot, ColorDrawable filledDrawable, CircleImageView secondDot, CircleImageView thirdDot, CircleImageView fourthDot, EditText pinInput, String pin, Dialog dialog, LinearLayout layout, TextView label, ColorDrawable emptyDrawable) {
        this.activity = activity;
        this.firstDot = firstDot;
        this.filledDrawable = filledDrawable;
        this.secondDot = secondDot;
        this.thirdDot = thirdDot;
        this.fourthDot = fourthDot;
        this.pinInput = pinInput;
        this.pin = pin;
        this.dialog = dialog;
        this.layout = layout;
        this.label = label;
        this.emptyDrawable = emptyDrawable;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    // Fills one indicator per entered digit; after the fourth, locks the input and continues after a short delay.
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each change fills the dot for the current length and empties the one after it, which a
        // deleted digit leaves filled. Lengths above four change nothing.
        if (charSequence.length() == 0) {
            this.firstDot.setImageDrawable(this.emptyDrawable);
        } else if (charSequence.length() == 1) {
            this.firstDot.setImageDrawable(this.filledDrawable);
            this.secondDot.setImageDrawable(this.emptyDrawable);
        } else if (charSequence.length() == 2) {
            this.secondDot.setImageDrawable(this.filledDrawable);
            this.thirdDot.setImageDrawable(this.emptyDrawable);
        } else if (charSequence.length() == 3) {
            this.thirdDot.setImageDrawable(this.filledDrawable);
            this.fourthDot.setImageDrawable(this.emptyDrawable);
        } else if (charSequence.length() == 4) {
            this.fourthDot.setImageDrawable(this.filledDrawable);
            // Disabling the input stops further digits while kind 2 of PasscodeCheckRunnable waits its
            // 70 ms.
            this.pinInput.setEnabled(false);
            new Handler().postDelayed(new PasscodeCheckRunnable(this, 2), 70L);
        }
    }
}
