package app.binding;

import android.view.View;

public abstract class TwoPanelBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout backButton;
    public final android.widget.RelativeLayout rightPanel;
    /**
     * Both parameters are RelativeLayouts, so swapping them compiles and swaps their clicks.
     */
    public TwoPanelBindingBase(View _root, android.widget.RelativeLayout backButton,
        android.widget.RelativeLayout rightPanel) {
        super(null, _root, 0);
        this.backButton = backButton;
        this.rightPanel = rightPanel;
    }
}
