package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds view references for a checkbox, two radio buttons, two buttons, a label and a row layout.
 * Each field is final and set once.
 */
public abstract class RadioOptionsBinding extends androidx.databinding.ViewDataBinding {

    public final CheckBox checkBox;
    public final RelativeLayout rowLayout;
    public final AppCompatButton buttonFirst;
    public final RadioButton radioFirst;
    public final TextView labelText;
    public final AppCompatButton buttonSecond;
    public final RadioButton radioSecond;

    /**
     * radioFirst and radioSecond, and buttonFirst and buttonSecond, are same-typed pairs. Swapping
     * either pair still compiles but binds the wrong view.
     */
    public RadioOptionsBinding(View view,
                               CheckBox checkBox,
                               RelativeLayout rowLayout,
                               AppCompatButton buttonFirst,
                               RadioButton radioFirst,
                               TextView labelText,
                               AppCompatButton buttonSecond,
                               RadioButton radioSecond) {
        super(null, view, 0);

        this.checkBox = checkBox;
        this.rowLayout = rowLayout;
        this.buttonFirst = buttonFirst;
        this.radioFirst = radioFirst;
        this.labelText = labelText;
        this.buttonSecond = buttonSecond;
        this.radioSecond = radioSecond;
    }
}
