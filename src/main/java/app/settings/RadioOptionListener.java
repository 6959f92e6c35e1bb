package app.settings;

import android.view.View;
import android.widget.CheckBox;

/**
 * Makes the three decimal-places checkboxes act as radio buttons. Mode 0, mode 1, and any other mode set
 * decimalPlacesMode 0, 1 and 2, and check only the first, second or third box.
 */
public final class RadioOptionListener implements View.OnClickListener {
    public final int mode;
    public final SettingsFragment target;
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;

    public RadioOptionListener(SettingsFragment target, CheckBox firstBox, CheckBox secondBox, CheckBox thirdBox, int mode) {
        this.mode = mode;
        this.target = target;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Only the in-memory decimalPlacesMode changes here. Nothing is written to preferences in
                // this class.
                target.decimalPlacesMode = 0;
                firstBox.setChecked(true);
                secondBox.setChecked(false);
                thirdBox.setChecked(false);
                break;
            case 1:
                target.decimalPlacesMode = 1;
                firstBox.setChecked(false);
                secondBox.setChecked(true);
                thirdBox.setChecked(false);
                break;
            default:
                target.decimalPlacesMode = 2;
                firstBox.setChecked(false);
                secondBox.setChecked(false);
                thirdBox.setChecked(true);
                break;
        }
    }
}
