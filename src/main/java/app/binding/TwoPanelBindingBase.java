package app.binding;

import android.view.View;

public abstract class TwoPanelBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout leftPanel;
    public final android.widget.RelativeLayout rightPanel;
    /**
     * Both parameters are RelativeLayouts, so swapping them compiles and flips the panels.
     */
    public TwoPanelBindingBase(View _root, android.widget.RelativeLayout leftPanel,
        android.widget.RelativeLayout rightPanel) {
        super(null, _root, 0);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
