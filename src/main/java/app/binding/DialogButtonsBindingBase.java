/*
 * Keeps five views, four Buttons and one RelativeLayout, as final fields set once by the
 * constructor; since four arguments are Buttons, only their order ties each to its field, and a
 * swap still compiles.
 */
package app.binding;

import android.view.View;

public abstract class DialogButtonsBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button cancelButton;
    public final android.widget.RelativeLayout dialogBtns;
    public final android.widget.Button okButton;
    public final android.widget.Button retryButton;
    public final android.widget.Button closeButton;
    public DialogButtonsBindingBase(View _root, android.widget.Button cancelButton, android.widget.RelativeLayout dialogBtns,
        android.widget.Button okButton, android.widget.Button retryButton, android.widget.Button closeButton) {
        super(null, _root, 0);
        this.cancelButton = cancelButton;
        this.dialogBtns = dialogBtns;
        this.okButton = okButton;
        this.retryButton = retryButton;
        this.closeButton = closeButton;
    }
}
