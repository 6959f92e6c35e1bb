package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds view references for a checkbox, two radio buttons, two buttons, a label and a back-button layout.
 * Each field is final and set once.
 */
public abstract class RadioOptionsBinding extends androidx.databinding.ViewDataBinding {

    public final CheckBox autoBackupCheck;
    public final RelativeLayout backButton;
    public final AppCompatButton backupNowButton;
    public final RadioButton radioFirst;
    public final TextView lastBackupText;
    public final AppCompatButton restoreButton;
    public final RadioButton radioSecond;

    /**
     * radioFirst and radioSecond, and backupNowButton and restoreButton, are same-typed pairs. Swapping
     * either pair still compiles but binds the wrong view.
     */
    public RadioOptionsBinding(View view,
                               CheckBox autoBackupCheck,
                               RelativeLayout backButton,
                               AppCompatButton backupNowButton,
                               RadioButton radioFirst,
                               TextView lastBackupText,
                               AppCompatButton restoreButton,
                               RadioButton radioSecond) {
        super(null, view, 0);

        this.autoBackupCheck = autoBackupCheck;
        this.backButton = backButton;
        this.backupNowButton = backupNowButton;
        this.radioFirst = radioFirst;
        this.lastBackupText = lastBackupText;
        this.restoreButton = restoreButton;
        this.radioSecond = radioSecond;
    }
}
