package core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Posted to a focused view: asks the input method to show the soft keyboard for it. */
public class ShowSoftInputRunnable implements Runnable {

    private final View view;
    private final int flags;

    public ShowSoftInputRunnable(View view, int flags) {
        this.view = view;
        this.flags = flags;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(this.view, this.flags);
    }
}
