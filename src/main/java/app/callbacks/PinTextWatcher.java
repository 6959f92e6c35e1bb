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

import app.tasks.DelayedFieldReset;
import money.manager.budget.flivion.SplashActivity;

/**
 * Drives four PIN indicator dots from the length of the input. The pin, dialog, layout and label
 * are held here for DelayedFieldReset, which receives this watcher.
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

    public PinTextWatcher(SplashActivity splashActivity, CircleImageView circleImageView, ColorDrawable drawable, CircleImageView circleImageView2, CircleImageView circleImageView3, CircleImageView circleImageView4, EditText editText, String str, Dialog dialog, LinearLayout linearLayout, TextView textView, ColorDrawable drawable2) {
        this.activity = splashActivity;
        this.firstDot = circleImageView;
        this.filledDrawable = drawable;
        this.secondDot = circleImageView2;
        this.thirdDot = circleImageView3;
        this.fourthDot = circleImageView4;
        this.pinInput = editText;
        this.pin = str;
        this.dialog = dialog;
        this.layout = linearLayout;
        this.label = textView;
        this.emptyDrawable = drawable2;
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
            // Disabling the input stops further digits while step 2 of DelayedFieldReset waits its
            // 70 ms.
            this.pinInput.setEnabled(false);
            new Handler().postDelayed(new DelayedFieldReset(this, 2), 70L);
        }
    }
}
